/*
 * Builds a test screen with a red horizontal scroller that holds a row of numbered buttons made in
 * code. It also hooks a sliding drawer's open and close events to set its handle button's
 * background. All setup runs once in onCreate. The layout must be set before any findViewById
 * lookup, and the row is filled before it is attached to the scroller.
 */
package nornevik.app.basketballtactics.testexample;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import nornevik.app.basketballtactics.R;

public class ActEditorTest extends Activity {
	//  -----------------------------------------------------------------------
	//  Members
	//  -----------------------------------------------------------------------
	HorizontalScrollView HorizontalView;
	LinearLayout LinearLayoutScene;
	SlidingDrawer slidingDrawer;
	Button slideHandleButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.acteditortest);
    	HorizontalView = (HorizontalScrollView) findViewById(R.id.scrollviewtest);

    	HorizontalView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
    	HorizontalView.setBackgroundColor(Color.RED);
    	HorizontalView.setHorizontalScrollBarEnabled(false);
    	
		// The row container is made in code, not taken from the layout, and a new LinearLayout is
		// horizontal by default, so the buttons line up side by side.
		LinearLayoutScene = new LinearLayout(this);

    	//TODO: Modified to read Tactic data from DB. 
    	for(int i = 0;i < 1;i++){
        	Button btn = new Button(this);
        	btn.setText(String.valueOf(i+1));
        	// Ids and labels start at 1, so the loop's single pass gives one button labelled and
        	// numbered 1, sized 80 pixels wide and as tall as its text needs.
        	btn.setId(i+1);
        	LinearLayoutScene.addView(btn,new ViewGroup.LayoutParams(80, ViewGroup.LayoutParams.WRAP_CONTENT));
    	}
    	// HorizontalScrollView takes only one direct child, so the buttons go into the row and the
    	// row goes into the scroller.
    	HorizontalView.addView(LinearLayoutScene);

    	slideHandleButton = (Button)findViewById(R.id.slideHandleButton); 
    	slidingDrawer = (SlidingDrawer)findViewById(R.id.SlidingDrawer);
		  //当抽屉打开的时候，改变按键贴图
		  SlidingDrawer.OnDrawerOpenListener odol = new SlidingDrawer.OnDrawerOpenListener(){
		      public void onDrawerOpened() {
		    	  // Both listeners set the same drawable, so the handle looks the same whether the
		    	  // drawer is open or closed.
		    	  slideHandleButton.setBackgroundResource(R.drawable.icon);	    		  
		      }
		  };	
        this.slidingDrawer.setOnDrawerOpenListener(odol); 
        //当抽屉关闭的时候，改变按键贴图
		  SlidingDrawer.OnDrawerCloseListener odcl = new SlidingDrawer.OnDrawerCloseListener(){
		      public void onDrawerClosed(){
		    	  slideHandleButton.setBackgroundResource(R.drawable.icon);
		      }      
		  };
		  this.slidingDrawer.setOnDrawerCloseListener(odcl);
    }
}
