/*
 * Runs the tactic editor screen, where a tactic's players are dragged across one or more scenes
 * (pages) and the result is written to the database. onCreate loads a TacticPack, either a new one
 * or one for the tactic id passed in the intent, and builds a row of scene buttons. The fields
 * Page, CurrentTacticPack and tacticDrawing are shared by every listener. Each page change first
 * copies the dragged positions back into the pack with saveLocation, then loads the next page's
 * locations into the same drawing list. Save copies the title, description and category into the
 * tactic, writes every record through DatabaseTableFactory and closes the screen.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.render.DrawingListManager;
import nornevik.app.basketballtactics.render.DrawingObject;
import nornevik.app.basketballtactics.render.TacticsView;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTable;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTableFactory;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DataReadInterface;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DatabaseReaderFactory;
import nornevik.app.basketballtactics.tactic.TacticPack;
import nornevik.app.basketballtactics.tactic.TacticPackFactoryWithDB;

import java.util.ArrayList;

public class ActEditor extends Activity {

	/**
	 * Zero-based index of the scene being edited, kept in step with the scene list and with the
	 * scene button ids.
	 */
	int Page = 0;
	TacticPack CurrentTacticPack;
	int SelectedTacticId;
	
	DatabaseManager databaseManager;
	TacticPackFactoryWithDB tacticPackFactory;
	
	TacticsView 	tacticsView;
	DrawingListManager tacticDrawing;
		
	ArrayList<Category> CategoryList;
	/**
	 * Index into CategoryList, not a category id; it stays 0 when no category matches the tactic,
	 * so saving then assigns the first category.
	 */
	int SelectedCategory;
		
	Button SelectBtn;
	Button PrevBtn;
	Button NextBtn;
	Button SaveBtn;
	Button AddBtn;
	
	LinearLayout LinearLayoutScene;
	HorizontalScrollView HorizontalView;
	
	TextView Title;
	TextView Desc;
	TextView PageDisplay;
	
	Context ContextThis;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acteditor);
        
        ContextThis = this;
        
        Title		= (TextView) findViewById(R.id.acteditor_title);
        Desc 		= (TextView) findViewById(R.id.acteditor_desc);
        
        PageDisplay = (TextView) findViewById(R.id.acteditor_pagenum);         
       
        SelectBtn	= (Button) findViewById(R.id.acteditor_btncategory);
        SelectBtn.setOnClickListener(ListnerSelectBtn);
 
        PrevBtn		= (Button) findViewById(R.id.acteditor_btnPrevScene);
        PrevBtn.setOnClickListener(ListnerPrevBtn);
        
        NextBtn 	= (Button) findViewById(R.id.acteditor_btnNextScene);
        NextBtn.setOnClickListener(ListnerNextBtn);        
        
        SaveBtn		= (Button) findViewById(R.id.acteditor_btnSave);
        SaveBtn.setOnClickListener(ListnerSaveBtn);
        
        AddBtn		= (Button) findViewById(R.id.acteditor_btnAdd);
        AddBtn.setOnClickListener(ListnerAddBtn);
        
        tacticsView = (TacticsView) findViewById(R.id.clipboard_view);
        
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The view spans the full display width, and its height comes from the court height that
        // TacticsView reports.
        int width 		= wm.getDefaultDisplay().getWidth();
        int height 		= tacticsView.getCourtHeight();
        LinearLayout.LayoutParams tacticsViewParam = new LinearLayout.LayoutParams(width, height);
        
        tacticsView.setLayoutParams(tacticsViewParam);
        
        //get selected tactic
        databaseManager 	= new DatabaseManager(this);
        Intent intent 		= getIntent();
        
        // A missing extra gives -1, which selects the path that builds a fresh pack instead of
        // loading one by id.
        SelectedTacticId 	= intent.getIntExtra("SelectedTacticsId", -1);
        
        tacticPackFactory	= new TacticPackFactoryWithDB(databaseManager);
        
        
        if (SelectedTacticId == -1)
        	CurrentTacticPack = tacticPackFactory.createTacticPackForNew();
        else
        	CurrentTacticPack = tacticPackFactory.createTacticPackForTacticId(SelectedTacticId);
        
        
        
        //prepare category list
        DataReadInterface DatabaseReader = DatabaseReaderFactory.createDatabaseReader(databaseManager, 
        																			  DatabaseManager.TABLE_CATEGORY);
        CategoryList = (ArrayList<Category>) DatabaseReader.queryForList(DatabaseManager.QUERY_GET_ALL_CATEGORY);
       
        for (int i = 0 ; i < CategoryList.size(); i++)
        {
        	// Finds the list position of the tactic's stored category id so that syncFromUI writes
        	// the same category back unless the user picks another.
        	if (CategoryList.get(i).getId() == CurrentTacticPack.getCurrentTactic().getCategoryId())
        	{
        		SelectedCategory = i;
        		
        		break;
        	}
        	
        }
        
        String strTitle = CurrentTacticPack.getCurrentTactic().getName();
        
        // A null name or description is replaced by placeholder text, and on save that text is
        // stored as the real value unless the user edits it.
        if (strTitle == null)
        	strTitle = "Enter Tactic Title";
        	
        Title.setText(strTitle);
        
        String strDesc = 	CurrentTacticPack.getCurrentTactic().getDesc();
        
        if (strDesc == null)
        	strDesc = "Enter Tactic Description";
        	
        Desc.setText(strDesc);
        
        manageSceneNavigationButton();
        // DrawPage must run before any listener fires, since it creates tacticDrawing, which every
        // navigation handler uses.
        DrawPage();
              
        HorizontalView = (HorizontalScrollView)findViewById(R.id.scrollview);
        HorizontalView.setScrollBarStyle(HorizontalScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
        HorizontalView.setBackgroundColor(Color.RED);
        HorizontalView.setHorizontalScrollBarEnabled(false);
        
        LinearLayoutScene = new LinearLayout(this);
        int iTacticSize = CurrentTacticPack.getSceneList().size();
        
        // one button per scene plus a trailing "+" button for adding a scene
        for (int i = 0 ; i < iTacticSize + 1 ; i++ )
        {
        	Button btn = new Button(this);
        	
        	if (i == iTacticSize)
        		btn.setText("+");
        	else
        		btn.setText(String.valueOf(i + 1));
        	
        	btn.setId(i);
        	btn.setOnClickListener(sceneBtnListener);
        	LinearLayoutScene.addView(btn, new ViewGroup.LayoutParams(80, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        
        HorizontalView.addView(LinearLayoutScene);
    }
	
	
	private OnClickListener sceneBtnListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			// The clicked button's id is compared with the current scene count to tell the "+"
			// button from a scene button.
			int i = v.getId();
			
			if (i == CurrentTacticPack.getSceneList().size())
			{
				// The current page's positions are stored before the page changes, because the
				// drawing list is reused and its positions are overwritten by the next
				// setDrawingPosition.
				saveScene();
				saveLocation();
				AddScene();
				
				tacticDrawing.setDrawingPosition(CurrentTacticPack.getLocationListForPage(Page));
				tacticsView.updateDisplay();
				
				manageSceneNavigationButton();
			} else {
				saveScene();
				saveLocation();
				
				Page = i;
				
				tacticDrawing.setDrawingPosition(CurrentTacticPack.getLocationListForPage(Page));
				tacticsView.updateDisplay();
				
				manageSceneNavigationButton();
			}
			
		}
	};
	
	/**
	 * Adds a scene after the last one by copying it and every location on its page to the next
	 * page number, with ids set to -1. Page then moves to the new scene, and the button row is
	 * rebuilt at its end. The caller must already have saved the current positions, since the
	 * copied locations are taken from the pack.
	 */
	private void AddScene() {
		ArrayList<Scene> sceneList = CurrentTacticPack.getSceneList();
		int lastscenePage = sceneList.size() - 1;
		Scene scene = sceneList.get(lastscenePage);
		
		Scene sceneNew = new Scene(scene);
		sceneNew.setId(-1);
		sceneNew.setPage(lastscenePage + 1);
		sceneList.add(sceneNew);
		
		LocationArray locationArray = CurrentTacticPack.getLocationList();
		// Only the last page's locations are copied, so a new scene always starts from the final
		// scene's player positions, whatever page was being shown.
		LocationArray locationArrayBefore = locationArray.subListByPage(lastscenePage);
		
		for (int i = 0 ; i < locationArrayBefore.size() ; i++)
		{
			Location location = locationArrayBefore.get(i);
			
			Location locationNew = new Location(location);
			locationNew.setId(-1);
			locationNew.setPage(lastscenePage + 1);
			
			locationArray.add(locationNew);
		}
		
		//Add scene button
		Page = sceneList.size() - 1;
		
		// Page now equals the old scene count, which is the index of the old "+" button. With 3
		// scenes, index 3 ("+") is removed, button "4" (id 3) goes in at index 3 and a new "+" (id
		// 4) at index 4.
		LinearLayoutScene.removeViewAt(Page);
    	
    	Button btn = new Button(ContextThis);
    	btn.setText(String.valueOf(Page + 1));
    	btn.setId(Page);
    	btn.setOnClickListener(sceneBtnListener);
    	LinearLayoutScene.addView(btn, Page, new ViewGroup.LayoutParams(80, ViewGroup.LayoutParams.WRAP_CONTENT));
    	
    	Button btnAdd = new Button(ContextThis);
    	btnAdd.setText("+");
    	btnAdd.setId(Page + 1);
    	btnAdd.setOnClickListener(sceneBtnListener);
    	LinearLayoutScene.addView(btnAdd, Page + 1, new ViewGroup.LayoutParams(80, ViewGroup.LayoutParams.WRAP_CONTENT));
    	
    	// Scrolls the strip to its right end so the new scene and "+" button are visible.
    	HorizontalView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
	}

	/**
	 * Builds the drawing objects from the player list and positions them for the current page. It
	 * then gives that list to the view, turns on touch dragging and starts drawing. Later page
	 * changes only reposition this same list.
	 */
	private void DrawPage()
	{
		
		tacticDrawing = new DrawingListManager(CurrentTacticPack.getPlayerList());
		tacticDrawing.setDrawingPosition(CurrentTacticPack.getLocationListForPage(Page));
		
		tacticsView.setDrawingList(tacticDrawing.getDrawingList());
		tacticsView.enableTouch();
		tacticsView.startDraw();
	}
	
	@Override
	protected void onDestroy() {
		 super.onDestroy();
	}

	/**
	 * Hides Previous on the first scene and Next on the last one; with a single scene both are
	 * hidden, so Page++ and Page-- never leave the scene range.
	 */
	private void manageSceneNavigationButton() {
		if (Page == 0)
			PrevBtn.setVisibility(View.INVISIBLE);
		else
			PrevBtn.setVisibility(View.VISIBLE);
		
		if (Page == CurrentTacticPack.getSceneList().size() - 1)
			NextBtn.setVisibility(View.INVISIBLE);
		else
			NextBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * @host Activity 
	 * @action Click Title Category Button
	 * @feedback Select One of Category in List
	 */
	private OnClickListener ListnerSelectBtn = new OnClickListener() {
		public void onClick(View v) {
			String[] strItmes = new String[CategoryList.size()];
			
        	for (int i = 0 ; i < CategoryList.size() ; i++)
        	{
        		strItmes[i] = CategoryList.get(i).getName();
        	}
        	
            new AlertDialog.Builder(ActEditor.this)
            .setIcon(R.drawable.icon)
            .setTitle("Category")
            .setSingleChoiceItems(strItmes, -1, new DialogInterface.OnClickListener() {

				// Stores the chosen row index, which matches CategoryList order because the dialog
				// items were built from that list. The tactic itself is only changed later, by
				// syncFromUI on save.
				public void onClick(DialogInterface dialog, int which) {
					SelectedCategory = which;
					dialog.dismiss();
				}
			})
            .show();
		}
	};

	
	/**
	 * @action Click Previous Scene Button
	 * @feedback Go To Previous Scene
	 */
	private OnClickListener ListnerPrevBtn = new OnClickListener() {		
		public void onClick(View v) {
			saveScene();
			saveLocation();
			
			Page--;
			
			tacticDrawing.setDrawingPosition(CurrentTacticPack.getLocationListForPage(Page));
			tacticsView.updateDisplay();
			
			manageSceneNavigationButton();
		}
	};
	
	/**
	 * @action Click Next Scene Button
	 * @feedback Go To Next Scene
	 */
	private OnClickListener ListnerNextBtn = new OnClickListener() {		
		public void onClick(View v) {
			saveScene();
			saveLocation();
			
			Page++;
			
			tacticDrawing.setDrawingPosition(CurrentTacticPack.getLocationListForPage(Page));
			tacticsView.updateDisplay();
			
			manageSceneNavigationButton();
		}
	};
	
	
	/**
	 * @action Click Save Button
	 * @feedback Store The Tactic And Close The Editor
	 */
	private OnClickListener ListnerSaveBtn = new OnClickListener() {		
		public void onClick(View v) {
			saveScene();
			saveLocation();
			// The order matters: positions go into the pack first, then the text fields and
			// category go into the tactic, and only then is everything written to the database.
			syncFromUI();
			
			commitToDB();
			
			finish();
		}
	};
	
	private OnClickListener ListnerAddBtn = new OnClickListener() {		
		public void onClick(View v) {
			saveScene();
			saveLocation();
		}
	};
	
	private void saveScene() {
	}
	
	/**
	 * Copies each drawing object's on-screen position into the pack's Location of the object's
	 * player on the current page; a location added with a scene has no row id yet. The float
	 * coordinates are cast to int, so fractions are dropped (for example 120.7 becomes 120).
	 */
	private void saveLocation() {
		ArrayList<DrawingObject> drawingListToSync = tacticDrawing.getDrawingList();
		
		for (int i = 0 ; i < drawingListToSync.size() ; i++)
		{
			DrawingObject drawingObj = tacticDrawing.getDrawingList().get(i);
			
			Location location = CurrentTacticPack.getLocationForPlayerWithPage(drawingObj.getPlayerId(), Page);
			
			location.setPlayerPosX((int) drawingObj.getPosX());
			location.setPlayerPosY((int) drawingObj.getPosY());
			
		}
	}
	
	private void syncFromUI() {
		CurrentTacticPack.getCurrentTactic().setName(Title.getText().toString());
		CurrentTacticPack.getCurrentTactic().setDesc(Desc.getText().toString());
		// Converts the selected list index back into a category id before storing it on the
		// tactic.
		CurrentTacticPack.getCurrentTactic().setCategoryId(CategoryList.get(SelectedCategory).getId());
	}

	/**
	 * Writes the tactic, then each player, scene and location, each through a DatabaseTable that
	 * the factory returns for that object: update for a stored row, insert for a scene or location
	 * that still has the unsaved id -1, which then takes its new row id.
	 */
	private void commitToDB() {
		//Tactic
		Tactic tactic = CurrentTacticPack.getCurrentTactic();
		DatabaseTable databaseTable = DatabaseTableFactory.getDatabaseConnectionWith(databaseManager, tactic);
		databaseTable.update();
		
		//Player
		ArrayList<Player> playerList = CurrentTacticPack.getPlayerList();
		for (int i = 0 ; i < playerList.size() ; i++)
		{
			Player player = playerList.get(i);
			databaseTable = DatabaseTableFactory.getDatabaseConnectionWith(databaseManager, player);
			databaseTable.update();
		}
		
		//Scene
		ArrayList<Scene> sceneList = CurrentTacticPack.getSceneList();
		for (int i = 0 ; i < sceneList.size() ; i++)
		{
			Scene scene = sceneList.get(i);
			databaseTable = DatabaseTableFactory.getDatabaseConnectionWith(databaseManager, scene);
			if (scene.getId() == -1)
				scene.setId((int) databaseTable.insert());
			else
				databaseTable.update();
		}
		
		//Location
		ArrayList<Location> locationList = CurrentTacticPack.getLocationList();
		for (int i = 0 ; i < locationList.size() ; i++)
		{
			Location location = locationList.get(i);
			databaseTable = DatabaseTableFactory.getDatabaseConnectionWith(databaseManager, location);
			if (location.getId() == -1)
				location.setId((int) databaseTable.insert());
			else
				databaseTable.update();
		}	
		
		
	}

}
