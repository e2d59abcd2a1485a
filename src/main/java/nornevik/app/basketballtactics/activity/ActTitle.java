/*
 * Title screen with two image buttons: one opens ActCategoryList and the other opens ActClipboard,
 * each started on top of this activity with no extras. It also registers a list of device
 * identifiers with the AdMob AdManager so that those devices get test ads.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import nornevik.app.basketballtactics.R;

import com.admob.android.ads.AdManager;

public class ActTitle extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acttitle);
		
		ImageButton btnViewer = (ImageButton) findViewById(R.id.btnViewer);
		btnViewer.setBackgroundDrawable(null);	//드로어블 이미지파일 지정한것을 없애버림.
		btnViewer.setOnClickListener(ListenerViewer);
		ImageButton btnClipboard = (ImageButton) findViewById(R.id.btnClipboard);
		btnClipboard.setBackgroundDrawable(null);	//드로어블 이미지파일 지정한것을 없애버림.
		btnClipboard.setOnClickListener(ListenerClipboard);
		
		//광고테스트를 위한 테스트 디바이스 설정
		AdManager.setTestDevices( new String[] {
		                "emulator",             // Android emulator
		                "7FB281F7597BA5861D246F0632CCC7D9",
		                "69EC2AB2762D26F1958FAF562E659C59",	// 태블릿 광고 출력 테스트.
		                "619A663ACD64F756F03BF08FEA6E4CD4",
		                "CF95DC53F383F9A836FD749F3EF439CD",
		        });
	}
	
	/* OnClick Listener 시작 */
	private View.OnClickListener ListenerViewer = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// The intent is built from the application context rather than the activity, and it
			// carries no extras, so the category list always starts unfiltered.
			Intent it = new Intent(getApplicationContext(), ActCategoryList.class);
			startActivity(it);
		}
	};
	
	private View.OnClickListener ListenerClipboard = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Intent it = new Intent(getApplicationContext(), ActClipboard.class);
			startActivity(it);
		}
	};
	/* OnClick Listener 끝 */
	
	
	

}
