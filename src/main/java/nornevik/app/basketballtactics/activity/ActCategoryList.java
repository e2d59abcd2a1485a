/*
 * Loads the tactic categories into a list screen, seeding the database on first launch. If the
 * boolean under key "0" is false, a background thread parses the bundled tactic XML and writes its
 * categories and tactics to SQLite in one transaction. It then sets the flag and sends a message
 * to a main-thread Handler, which builds the list and dismisses the progress dialog. On later
 * launches the list is built at once from the category table. CategoryList is shared by the list
 * builder, the item click listener and onDestroy, so it must be filled before a row can be tapped.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.database.manager.TacticXmlPackage;
import nornevik.app.basketballtactics.listadapter.CategoryListAdapter;
import nornevik.app.basketballtactics.parser.TacticDocument;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DataReadInterface;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DatabaseReaderFactory;
import nornevik.app.basketballtactics.tactic.CategoryDatabaseInit;
import nornevik.app.basketballtactics.tactic.TacticPack;
import nornevik.app.basketballtactics.tactic.TacticPackAndDatabaseSynchronizer;
import nornevik.app.basketballtactics.util.ShredPrefUtil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class ActCategoryList extends Activity{
	
	private ProgressDialog progDlg;
	private ShredPrefUtil pref;
	private DatabaseManager databaseManager;
	private ListView CategoryListView;
	private CategoryListAdapter Adapter;
	private ArrayList<Category> CategoryList;
	private DataReadInterface DatabaseReader;	
	/** The newest seeding thread, until its screen's handler runs. */
	private static Thread SeedingThread;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actcategorylist);

        pref = new ShredPrefUtil(this);
        databaseManager = new DatabaseManager(this);      
        
        progDlg = new ProgressDialog(this);
        progDlg.setMessage(getString(R.string.initializing_tactics));
        progDlg.setCancelable(false);
        
        // An absent key reads as false, so a fresh install takes the seeding path; the dialog is
        // not cancelable so the user cannot reach an empty list while the insert runs.
        if(pref.getBoolean("0", false) == false)
        {
        	progDlg.show();
        	
        	// A screen made again while an earlier one still seeds (e.g. after a rotation) waits for
        	// that seeding and then reads the flag, so the tactics are not inserted twice.
        	final Thread earlierSeeding = SeedingThread;
        	Thread t = new Thread() {
                @Override
                public void run() {
                	try {
                		if (earlierSeeding != null)
                			earlierSeeding.join();
                	} catch (InterruptedException e) {
                	}
                	if (pref.getBoolean("0", false) == false) {
                		insertInitTacticToDB(databaseManager);
                		// The flag is written only after the insert returns, so a run stopped
                		// before this line seeds again on the next launch.
                		pref.setBoolean("0", true);
                	}
                	// Views may only be touched on the main thread, so the worker signals the
                	// handler instead of building the list itself.
                	createListHandler.sendEmptyMessage(0);
                }
            };
            SeedingThread = t;
            t.start();
        }
        else
        	CreateCategoryList();
    }
    
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so handleMessage runs where views can be changed.
     */
    private Handler createListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	SeedingThread = null;
        	CreateCategoryList();
        	progDlg.dismiss();
        }
    };
    
    private void CreateCategoryList() {
    	DatabaseReader = DatabaseReaderFactory.createDatabaseReader(databaseManager, DatabaseManager.TABLE_CATEGORY);
    	// The cast relies on the category-table reader returning an ArrayList of Category from
    	// queryForList.
    	CategoryList = (ArrayList<Category>) DatabaseReader.queryForList(DatabaseManager.QUERY_GET_ALL_CATEGORY);
    	
    	CreateCategoryListView();
    }

    private void CreateCategoryListView() {
    	Adapter = new CategoryListAdapter(this,R.layout.categorylistrow,CategoryList);
    	
        CategoryListView = (ListView)this.findViewById(R.id.categorylist);
        CategoryListView.setAdapter(Adapter);
        CategoryListView.setOnItemClickListener(categoryListClickListener);
	}
    
    private AdapterView.OnItemClickListener categoryListClickListener = new AdapterView.OnItemClickListener()
    {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			Intent it = new Intent(getApplicationContext(), ActTacticsList.class);
            // position indexes CategoryList directly, so the adapter must show rows in the same
            // order as the list it was given.
            it.putExtra("SelectedCategoryId", CategoryList.get(position).getId());
            startActivity(it);
		}
    };
    /**
     * Categories are inserted first so their database row ids exist; each tactic's category id is
     * then rewritten from its XML id to that row id before the tactic is synced, all inside one
     * transaction.
     */
    private void insertInitTacticToDB(DatabaseManager databaseManager){
    	
    	InputStream is = getResources().openRawResource(R.raw.tactic);
		InputStreamReader isr = new InputStreamReader(is);
		TacticDocument tacticDoc = new TacticDocument(isr);
    	
		TacticXmlPackage tacticXmlPackage = new TacticXmlPackage();
		tacticXmlPackage.initWithTacticDocument(tacticDoc);
		
		ArrayList<TacticPack> tacticPackList = tacticXmlPackage.getTacticPackList();
		ArrayList<Category> categoryList = tacticXmlPackage.getCategoryList();
		
		SQLiteDatabase database = databaseManager.openSQLiteDatabase();
		database.beginTransaction();
		
		CategoryDatabaseInit categoryDatabaseInit = new CategoryDatabaseInit(database);
		categoryDatabaseInit.makeCategoryIntoDb(categoryList);
		HashMap<Integer, Long> categoryRowIdMap = categoryDatabaseInit.getRowIdMap();

		TacticPackAndDatabaseSynchronizer tacticPackAndDatabaseSynchronizer = new TacticPackAndDatabaseSynchronizer(database); 
		for(TacticPack tacticPack : tacticPackList){
			// Every tactic's category must appear in the XML category list: for example XML
			// category 3 stored as row 7 gives the tactic category id 7, but a missing key makes
			// get return null and the unboxing throw.
			long rowId = categoryRowIdMap.get(tacticPack.getCurrentCategory().getId());
			tacticPack.getCurrentTactic().setCategoryId((int)rowId);
			tacticPackAndDatabaseSynchronizer.fillTacticPack(tacticPack);
			tacticPackAndDatabaseSynchronizer.syncToDatabase();
		}
		
		// Marking success before endTransaction commits all inserts together; without it
		// endTransaction rolls them back.
		database.setTransactionSuccessful();
		database.endTransaction();
		databaseManager.cleanup();
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closed before seeding finishes, the dialog still shows and the list is not built yet.
		progDlg.dismiss();
		if (CategoryList != null)
			CategoryList.clear();
		CategoryList = null;
	}
}
