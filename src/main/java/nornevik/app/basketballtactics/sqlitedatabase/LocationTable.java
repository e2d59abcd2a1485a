/*
 * Stores one Location, a player's x and y on a given page of a tactic, in the Location table. Each
 * operation opens the database through the manager and calls cleanup after it, and update and
 * delete select the row by the object's id.
 */
package nornevik.app.basketballtactics.sqlitedatabase;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.BasketballTacticsData;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class LocationTable  extends DatabaseTable{
	Location LocationData;
	
	public LocationTable(DatabaseManager databaseManager, Location location) {
		super(databaseManager);
		
		LocationData = location;
	}
	
	public long insert()  {
		long rowID = -1;
		
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		// No _id is put, so each insert creates a new row whose ID SQLite chooses; that ID is
		// returned below, or -1 on failure.
		initialValues.put("tactic_id", LocationData.getTacticId());
		initialValues.put("page", LocationData.getPage());
		initialValues.put("player_id", LocationData.getPlayerId());
		initialValues.put("player_pos_x", LocationData.getPlayerPosX());
		initialValues.put("player_pos_y", LocationData.getPlayerPosY());
			
		try	{			
			 rowID = myWritableDb.insert("Location", null, initialValues);
		} catch(SQLException e)	{						
			return rowID;
		}

		DatabaseManagerToUse.cleanup();

		return rowID;
	}

	public boolean update() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		// Update rewrites all five columns, so whatever the object currently holds replaces the
		// stored values.
		initialValues.put("tactic_id", LocationData.getTacticId());
		initialValues.put("page", LocationData.getPage());
		initialValues.put("player_id", LocationData.getPlayerId());
		initialValues.put("player_pos_x", LocationData.getPlayerPosX());
		initialValues.put("player_pos_y", LocationData.getPlayerPosY());

		boolean ret = false;

		try	{
			 myWritableDb.update("Location", initialValues,
					 "_id = " + LocationData.getId(), null);
		}  catch(SQLException e)	{
			DatabaseManagerToUse.cleanup();
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		// True only reports that no SQLException occurred, not that a row with this id existed.
		return true;
	}

	public boolean delete() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		boolean ret = false ;

		try	{
			myWritableDb.delete("Location", "_id = " + LocationData.getId(), null);
		} catch(SQLException e)	{
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	public BasketballTacticsData getData() {
		return LocationData;
	}

	@Override
	public void changeData(BasketballTacticsData data)
	{
		// Throws ClassCastException unless data is a Location.
		LocationData = (Location) data;
		
	}
}
