/*
 * Saves one Tactic, with its name, description and category, to the Tactic table; each call opens
 * the database through the manager and calls cleanup after it. changeData lets one instance be
 * reused for another tactic.
 */
package nornevik.app.basketballtactics.sqlitedatabase;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.BasketballTacticsData;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class TacticTable  extends DatabaseTable{
	Tactic TacticData;
	
	public TacticTable(DatabaseManager databaseManagerToUse, Tactic tacticData) {
		super(databaseManagerToUse);
		
		TacticData = tacticData;
	}

	public long insert()
	{
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		long rowID = -1;
		
		ContentValues initialValues = new ContentValues();

		// No _id is set, so SQLite picks it and insert returns it, or -1 on failure.
		initialValues.put("name", TacticData.getName());
		initialValues.put("desc", TacticData.getDesc());
		// Stores the tactic's category id alongside its own columns.
		initialValues.put("category_id", TacticData.getCategoryId());


		try	{
			 rowID = myWritableDb.insert("Tactic", null, initialValues);
		} catch(SQLException e)	{
			return rowID;
		}

		DatabaseManagerToUse.cleanup();

		return rowID;
	}

	public boolean update()
	{
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		initialValues.put("name", TacticData.getName());
		initialValues.put("desc", TacticData.getDesc());
		initialValues.put("category_id", TacticData.getCategoryId());

		boolean ret = false;

		try	{
			// Rows are chosen by _id; true means no SQLException was thrown, not that a row
			// changed.
			myWritableDb.update("Tactic", initialValues,
					"_id = " + TacticData.getId(), null);
		}  catch (SQLException e) {
			DatabaseManagerToUse.cleanup();
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	public boolean delete()
	{
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		boolean ret = false;

		try {
			 myWritableDb.delete("Tactic", "_id = " + TacticData.getId(), null);
		}  catch (SQLException e) {
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	public BasketballTacticsData getData()
	{

		return TacticData;
	}


	
	public void changeData(BasketballTacticsData data)
	{
		// Throws ClassCastException unless data is a Tactic.
		TacticData = (Tactic) data;
	}
}
