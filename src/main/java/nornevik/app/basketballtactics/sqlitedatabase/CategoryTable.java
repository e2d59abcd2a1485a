/*
 * Writes one Category object to the Category table, opening the database through the shared
 * manager for each insert, update or delete and calling cleanup after it. Rows are matched by the
 * object's id, and changeData swaps in another category so the same table object can be reused.
 */
package nornevik.app.basketballtactics.sqlitedatabase;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import nornevik.app.basketballtactics.data.BasketballTacticsData;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class CategoryTable extends DatabaseTable{
	Category CategoryData;
	
	public CategoryTable(DatabaseManager databaseManager, Category category) {
		super(databaseManager);
		CategoryData = category;
	}

	@Override
	public long insert() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		Log.d("Basket", "commit is started.");

		ContentValues initialValues = new ContentValues();

		int id = CategoryData.getId();

		// An id of 0 or less leaves _id out so SQLite assigns a new one; a positive id is written
		// as given.
		if(id > 0)
		{
			initialValues.put("_id", id);
		}

		initialValues.put("name", CategoryData.getName());
		initialValues.put("desc", CategoryData.getDesc());

		long rowID = -1;
		
		try	{
			// SQLiteDatabase.insert returns the new row ID, or -1 when the row could not be added.
			rowID = myWritableDb.insert("Category", null, initialValues);
			Log.d("Basket", "new category insert is done : ID = " + rowID);
		} catch(SQLException e)	{
			Log.d("Basket", e.toString());
			return rowID;
		}

		DatabaseManagerToUse.cleanup();

		return rowID;
	}

	@Override
	public boolean update() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		initialValues.put("name", CategoryData.getName());
		initialValues.put("desc", CategoryData.getDesc());

		boolean ret = false;

		try	{
			 // Success here means no exception was thrown; an id that matches no row still returns
			 // true.
			 myWritableDb.update("Category", initialValues,
					"_id = " + CategoryData.getId(), null);
			 Log.d("Basket", "old category update is done : ID = " + CategoryData.getId());
		} catch(SQLException e)	{
			Log.d("Basket", e.toString());
			
			DatabaseManagerToUse.cleanup();
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	@Override
	public boolean delete() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		boolean ret = false ;

		try	{
			myWritableDb.delete("Category", "_id = " + CategoryData.getId(), null);
		} catch(SQLException e)	{
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	@Override
	public Category getData() {
		return CategoryData;
	}

	@Override
	public void changeData(BasketballTacticsData data) {
		// The cast throws ClassCastException for anything other than a Category.
		CategoryData = (Category) data;
		
	}

}
