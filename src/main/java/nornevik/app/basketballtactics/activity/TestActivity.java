/*
 * Form for adding one category. When the button is pressed, the typed name goes into a new
 * Category with the fixed description "for test". DatabaseTableFactory then returns a
 * DatabaseTable for that object, the row is inserted, and the screen closes. The DatabaseManager
 * is opened once in onCreate and used by the insert.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTable;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTableFactory;

public class TestActivity extends Activity {
	Button AddCategory;
	EditText CategoryName;
	DatabaseManager databaseManager;
	DatabaseTable databaseTable;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_act_layout);
		
		AddCategory = (Button)findViewById(R.id.category_title_input_done);
		AddCategory.setOnClickListener(AddCategoryListener);
		CategoryName = (EditText)findViewById(R.id.category_title_input);
		databaseManager = new DatabaseManager(this);
	}
	
	/* On Click Listener */
	private View.OnClickListener AddCategoryListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Log.d("Basket", "It's started.");
			Category category = new Category();
			category.setName(CategoryName.getText().toString());
			category.setDesc("for test");
			// insert() takes no arguments, so the row written is the Category bound when the
			// factory created the table object. finish() then closes the form, so each visit adds
			// at most one category.
			databaseTable = DatabaseTableFactory.getDatabaseConnectionWith(databaseManager, category);
			databaseTable.insert();
			
			finish();
		}
		
	};
	
	
	
}
