/*
 * Shows the tactics of one category, whose id arrives as the "SelectedCategoryId" intent extra and
 * is -1 when that extra is absent. onCreate only stores the id and opens the DatabaseManager.
 * onResume rebuilds the screen through setUI, so each return to this screen queries the tactic
 * list and the category name again. Tapping a row opens ActTactic with that tactic's id, and the
 * options menu has a single item that returns to ActTitle.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.listadapter.TacticsListAdapter;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DataReadInterface;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DatabaseReaderFactory;

import java.util.ArrayList;

public class ActTacticsList extends Activity {
	int categoryId;
	TextView tacticListText;
	DatabaseManager databaseManager;
	DataReadInterface DatabaseReader;
	ArrayList<Tactic> TacticList;
	TacticsListAdapter Adapter;
	ListView TacticsListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categoryId = getIntent().getIntExtra("SelectedCategoryId", -1);
		setContentView(R.layout.acttacticslist);
		databaseManager = new DatabaseManager(this);
	}
	
	@Override
    public void onResume() {
		super.onResume();
		setUI();
	}

	private void setUI() {
		// The SQL text is built by appending the category id to a prefix constant, so the id
		// becomes the last token of each query. The same reader field is first bound to the Tactic
		// table and then to the Category table.
		DatabaseReader = DatabaseReaderFactory.createDatabaseReader(databaseManager, DatabaseManager.TABLE_TACTIC);
		TacticList = (ArrayList<Tactic>) DatabaseReader.queryForList(
				DatabaseManager.QUERY_GET_TACTIC_BY_CATEGORY_ID + categoryId);
		DatabaseReader = DatabaseReaderFactory.createDatabaseReader(databaseManager, DatabaseManager.TABLE_CATEGORY);
		Category category = (Category)DatabaseReader.queryForObject(
				DatabaseManager.QUERY_GET_CATEGORY_BY_ID + categoryId);
		
		tacticListText =  (TextView)findViewById(R.id.tactic_list_text);
		tacticListText.setText(category.getName() + " Tactic List");
		// With no tactics, the list view gets no adapter and no click listener, so an empty
		// category shows only the title text.
		if(TacticList.size() != 0) {
			CreateTacticsList();
			TacticsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		}
	}
	
	private void CreateTacticsList() {
		Adapter = new TacticsListAdapter(this, R.layout.tacticslistrow, TacticList);
		TacticsListView = (ListView)findViewById(R.id.tacticslist);
		TacticsListView.setAdapter(Adapter);
		TacticsListView.setOnItemClickListener(tacticsListClickListener);
	}
	
	/* On Click Listener 들 */
	private AdapterView.OnItemClickListener tacticsListClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			Intent it = new Intent(getApplicationContext(), ActTactic.class);
			// The position indexes TacticList directly. This holds because CreateTacticsList built
			// the adapter from that same list.
			it.putExtra("SelectedTacticsId", TacticList.get(position).getId());
			startActivity(it);
		}
	};
	
	private View.OnClickListener CheckBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			int position = (int) arg0.getTag();
			
		}
	};
	/* On CLick Listener 들 끝 */
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// TacticList stays null if setUI never ran, hence the check before clearing it.
		if(TacticList != null) {
			TacticList.clear();
			TacticList = null;
		}
	}
	
	/* Option Menu Implementation 시작 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is cleared first so the one item with id 10 is the only entry.
		// onOptionsItemSelected matches that same id.
		menu.clear();
		menu.add(0, 10, 0, R.string.menu_go_to_title);
		menu.getItem(0).setIcon(R.drawable.ic_menu_goto_title);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent it;
		switch(item.getItemId()) {
			case 10:
				// finish() removes this screen. FLAG_ACTIVITY_CLEAR_TOP also drops any activities
				// above an existing ActTitle in the task, so ActTitle comes back to the top.
				finish();
				it = new Intent(getApplicationContext(), ActTitle.class);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	/* Option Menu Implementation 끝 */
}
