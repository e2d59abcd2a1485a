/*
 * Plays back a saved tactic: it loads a TacticPack for the tactic id passed in the intent, draws
 * the players on a TacticsView that cannot be touched, and lets the user step through scenes or
 * animate to the next one. onCreate binds views and reads the id. onResume reloads the pack and
 * starts again at scene 0. Play hides the navigation, runs the frames of a SceneChanger on a
 * background thread, and then posts a message whose handler moves to the next page on the main
 * thread.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.activity.model.SceneChanger;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.render.DrawingListManager;
import nornevik.app.basketballtactics.render.TacticsView;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DataReadInterface;
import nornevik.app.basketballtactics.tactic.TacticPack;
import nornevik.app.basketballtactics.tactic.TacticPackFactoryWithDB;

public class ActTactic extends Activity implements Handler.Callback {

	/**
	 * Zero-based index of the scene shown; the navigation buttons keep it between 0 and the last
	 * scene.
	 */
	int Page = 0;
	TacticPack 			CurrentTacticPack;
	DrawingListManager 	tacticDrawing;
	int SelectedTacticId;

	TacticsView 		tacticsView;
	SceneChanger		sceneChanger;
	
	/**
	 * Used as the menu item id that returns to the title screen.
	 */
	private final int 	MENU_GO_TO_TITLE = 10 ;
	
	TextView Title;
	TextView Desc;

	ImageButton NextScene;
	ImageButton PrevScene;
	ImageButton PlayStop;
	
	Handler 			handler;
	
	DataReadInterface 	DatabaseReader;

	DatabaseManager 	databaseManager;
	
	TacticPackFactoryWithDB 	tacticPackFactory;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acttactic);

		bindUI();
		prepareVariables();
	}
	
	private void bindUI() {
		Title = (TextView) findViewById(R.id.acttactic_title);
		Title.setSelected(true);
		
		Desc = (TextView) findViewById(R.id.acttactic_desc);

		PlayStop = (ImageButton) findViewById(R.id.acttactic_btnPlayStop);
		PlayStop.setBackgroundDrawable(null);
		PlayStop.setOnClickListener(GoPlayStop);

		NextScene = (ImageButton) findViewById(R.id.acttactic_btnNextScene);
		NextScene.setBackgroundDrawable(null);
		NextScene.setOnClickListener(GoNextScene);

		PrevScene = (ImageButton) findViewById(R.id.acttactic_btnPrevScene);
		PrevScene.setBackgroundDrawable(null);
		PrevScene.setOnClickListener(GoPrevScene);

		tacticsView = (TacticsView) findViewById(R.id.clipboard_view);
		
	}
	
	private void prepareVariables() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = tacticsView.getCourtHeight();
		LinearLayout.LayoutParams tacticsViewParam = new LinearLayout.LayoutParams(width, height);

		tacticsView.setLayoutParams(tacticsViewParam);

		// get selected tactic
		Intent intent = getIntent();
		SelectedTacticId = intent.getIntExtra("SelectedTacticsId", -1);

		databaseManager = new DatabaseManager(this);
		// Created during onCreate on the main thread, so handleMessage runs on the main thread and
		// may update views.
		handler = new Handler(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();

		// Adds the only menu item, so getItem(0) on the next line refers to it.
		menu.add(0, MENU_GO_TO_TITLE, 0, R.string.menu_go_to_title);
		menu.getItem(0).setIcon(R.drawable.ic_menu_goto_title);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_GO_TO_TITLE) {
			// Closes this screen, then starts ActTitle with FLAG_ACTIVITY_CLEAR_TOP so that an
			// existing title screen in the back stack is brought forward rather than stacked
			// again.
			finish();
			
			Intent it = new Intent(getApplicationContext(), ActTitle.class);
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The pack is rebuilt from the database on every resume, so edits saved elsewhere show up
		// and playback restarts at the first scene.
		Page = 0;
		tacticPackFactory = new TacticPackFactoryWithDB(databaseManager);
		CurrentTacticPack = tacticPackFactory.createTacticPackForTacticId(SelectedTacticId);
		
		Log.d("Basket", "[ActTactic] Scene List Size : " + CurrentTacticPack.getSceneList().size());
		Log.d("Basket", "[ActTactic] Player List Size : " + CurrentTacticPack.getPlayerList().size());
		Log.d("Basket", "[ActTactic] Location List Size : " + CurrentTacticPack.getLocationList().size());
		
		tacticDrawing = new DrawingListManager(CurrentTacticPack.getPlayerList());
		// The positions are set here before setUIInformation passes the drawing list to the view
		// and the SceneChanger.
		tacticDrawing.setDrawingPosition(CurrentTacticPack.getLocationListForPage(Page));
		
		setUIInformation();
		updateCurrentPage();
	}

	/**
	 * Moves the shared drawing list to the locations of Page, redraws, shows that scene's
	 * description and refreshes the buttons and page counter. Every page change goes through this
	 * method.
	 */
	private void updateCurrentPage() {
		updateDisplayList();
		updateCurrentPageDesc();
		updateUI();
	}
	
	private void updateDisplayList() {
		tacticDrawing.setDrawingPosition(CurrentTacticPack.getLocationListForPage(Page));
		tacticsView.updateDisplay();
	}
	
	private void updateCurrentPageDesc() {
		Desc.setText(CurrentTacticPack.getSceneList().get(Page).getDesc());
	}
	
	private void updateUI() {
		manageSceneNavigationButton();
		updatePageNum();
	}
	
	private void updatePageNum() {
		TextView page = (TextView) findViewById(R.id.pagenum);
		
		// Shows the 1-based page over the total on three lines; on page index 1 of 5 scenes the
		// text is "2", "/", "5".
		String pageInfo = Integer.toString(Page + 1)
						  + "\n/\n"
						  + CurrentTacticPack.getSceneList().size();
		
		page.setText(pageInfo);
	}

	private void manageSceneNavigationButton() {
		if (Page == 0)
			PrevScene.setVisibility(View.INVISIBLE);
		else
			PrevScene.setVisibility(View.VISIBLE);

		// Play is hidden together with Next on the last scene, so an animation never starts
		// without a following scene to move to.
		if (Page == CurrentTacticPack.getSceneList().size() - 1) {
			NextScene.setVisibility(View.INVISIBLE);
			PlayStop.setVisibility(View.INVISIBLE);
		}
		else {
			NextScene.setVisibility(View.VISIBLE);
			PlayStop.setVisibility(View.VISIBLE);
		}
	}
	
	private void setUIInformation() {
		Title.setText(CurrentTacticPack.getCurrentTactic().getName());
		Desc.setText(CurrentTacticPack.getSceneList().get(Page).getDesc());
		
		manageSceneNavigationButton();
		
		tacticsView.disableTouch();
		tacticsView.setDrawingList(tacticDrawing.getDrawingList());
		tacticsView.startDraw();
		
		// SceneChanger receives the full location list and the same drawing list the view draws,
		// so moving those objects is what makes the animation appear on screen.
		sceneChanger = new SceneChanger(CurrentTacticPack.getLocationList(), 
				tacticDrawing.getDrawingList());
	}
	
	private void hideSceneNavigationButton() {
		PrevScene.setVisibility(View.INVISIBLE);
		NextScene.setVisibility(View.INVISIBLE);
		PlayStop.setVisibility(View.INVISIBLE);
	}

	// plays the transition to the next scene, then notifies the handler
	private class AnimationThread extends Thread {
		@Override
		public void run() {
			super.run();

			// Each frame moves the drawing objects one step and asks the view to redraw, with
			// sceneChanger.getFrameNum() frames in all.
			for (int i = 0; i < sceneChanger.getFrameNum(); i++) {
				sceneChanger.changeScene();
				tacticsView.updateDisplay();
			}

			// An empty message is enough, because handleMessage has only one job: to move to the
			// next page once the frames are done.
			handler.sendMessage(new Message());
		}
	}

	private OnClickListener GoNextScene = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Page++;
			updateCurrentPage();
		}
	};

	private OnClickListener GoPlayStop = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The buttons stay hidden while the thread runs, so Page cannot change mid-animation;
			// updateUI in handleMessage shows them again.
			hideSceneNavigationButton();

			// Offsets are prepared from the current page before the thread starts, so the frames
			// run from this scene's positions toward the next one.
			sceneChanger.prepareOffsetList(Page);
			AnimationThread aniThread = new AnimationThread();
			aniThread.start();
		}
	};

	private OnClickListener GoPrevScene = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Page--;
			updateCurrentPage();
		}
	};

	@Override
	public boolean handleMessage(Message msg) {
		// Moves to the scene the animation just reached; updateCurrentPage snaps every player to
		// that page's stored locations and restores the buttons.
		Page++;
		updateCurrentPage();
		return true;
	}
}
