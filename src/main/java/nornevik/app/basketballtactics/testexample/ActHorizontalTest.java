/*
 * Manages a row of numbered scene buttons in a horizontal scroller. onCreate builds the first
 * button, the add button appends the next number, and the minus button drops the last one. Tapping
 * any scene button shows its id in a text view. iButtonCnt is state shared by all three listeners,
 * and it must equal the row's child count, because removal indexes by it and each new button takes
 * it as both label and id.
 */
package nornevik.app.basketballtactics.testexample;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nornevik.app.basketballtactics.R;

//管理Tactic场景的类

/*
 * 			类名：ActHorizontalTest
 * 		功能描述：实现场景显示管理功能，实现场景的增加、删除和跳转
 * 		实现要点：1.初始化的时候默认内容和第一个场景数据
 * 					2.多个场景情况下添加新的场景
 */
public class ActHorizontalTest extends Activity {
	//  -----------------------------------------------------------------------
	//  Members
	//  -----------------------------------------------------------------------
	Context ContextThis;
	Button BtnAdd;
	Button BtnMinus;
	TextView TextSceneNum;
	HorizontalScrollView HorizontalView;
	LinearLayout LinearLayoutScene;
	/**
	 * Number of buttons now in the row; the minus handler never lets it fall below 1.
	 */
	int iButtonCnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous listeners, where this means the listener, can still create buttons
        // with the activity as their context.
        ContextThis = this;//使用当前对象
        setContentView(R.layout.acthorizontaltest);
    	HorizontalView = (HorizontalScrollView) findViewById(R.id.scrollview);

    	HorizontalView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
    	HorizontalView.setBackgroundColor(Color.RED);
    	HorizontalView.setHorizontalScrollBarEnabled(false);
    	
		iButtonCnt = 0;
		LinearLayoutScene = new LinearLayout(this);

    	//TODO: Modified to read Tactic data from DB. 
    	for(int i = 0;i < 1;i++){
    		// The counter rises once per button added, so after the loop it equals the row's child
    		// count, 1.
    		iButtonCnt ++;
        	Button btn = new Button(this);
        	btn.setText(String.valueOf(i+1));
        	btn.setId(i+1);
        	btn.setOnClickListener(btnListener);
        	LinearLayoutScene.addView(btn,new ViewGroup.LayoutParams(80, ViewGroup.LayoutParams.WRAP_CONTENT));
    	}
    	HorizontalView.addView(LinearLayoutScene);

        BtnAdd = (Button)findViewById(R.id.btn_Add); 
        BtnMinus = (Button)findViewById(R.id.btn_Minus); 
        TextSceneNum = (TextView)findViewById(R.id.text_sceneNum); 

        //为Button添加侦听器
        BtnAdd.setOnClickListener(btnAddListener); 
        BtnMinus.setOnClickListener(btnMinusListener); 
    }
    
    /*---Add a button to the scrollbar---*/
	private View.OnClickListener btnAddListener = new View.OnClickListener() {
	@Override
		public void onClick(View v) {
			// Incrementing first gives the new button the next number: with 3 buttons in the row,
			// the new one is labelled and numbered 4.
			iButtonCnt ++;
			Button btn = new Button(ContextThis);
        	btn.setText(String.valueOf(iButtonCnt));
        	btn.setId(iButtonCnt);
        	btn.setOnClickListener(btnListener);
			LinearLayoutScene.addView(btn,new ViewGroup.LayoutParams(80, ViewGroup.LayoutParams.WRAP_CONTENT));
			//scroll to end of scrollbar
			HorizontalView.fullScroll(View.FOCUS_RIGHT);
		}
	};
	
	/*---Minus a button to the scrollbar---*/
	private View.OnClickListener btnMinusListener = new View.OnClickListener() {
		@Override
			public void onClick(View v) {
				//At least leave 1 Button
				if(iButtonCnt > 1)
				{
					// Removes the last child, at index count minus one: with 3 buttons that is
					// index 2. Because removal only happens while the count is above 1, the first
					// button always stays.
					LinearLayoutScene.removeViewAt(iButtonCnt-1);
					iButtonCnt --;
				}
			}
	};
	
	/*---Switch  to the scene different with current scene---*/	
	private View.OnClickListener btnListener = new View.OnClickListener() {
	@Override
		public void onClick(View v) {
			int id;
			
			// A scene button's id is its number, so tapping button 3 shows "3" in the text view.
			id= v.getId();
			String value = new String();
			value= String.valueOf(id);
			TextSceneNum.setText(value);
		}
	};
}
