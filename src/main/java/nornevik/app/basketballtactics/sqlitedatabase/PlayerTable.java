/*
 * Stores one Player, with its tactic, side and position, in the Player table. Each operation opens
 * the database through the manager and calls cleanup after it. Insert returns the new row ID,
 * while update and delete locate the row by the player's id and return true when no SQLException
 * occurs.
 */
package nornevik.app.basketballtactics.sqlitedatabase;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import nornevik.app.basketballtactics.data.BasketballTacticsData;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class PlayerTable extends DatabaseTable{
	Player PlayerData;
	
	public PlayerTable(DatabaseManager databaseManagerToUse, Player playerData) {
		super(databaseManagerToUse);
		PlayerData = playerData;
	}

	@Override
	public long insert() {
		long rowID = -1;

		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		// _id is never set here, so SQLite assigns it; the returned rowID is how a caller learns
		// the new player's ID, or -1 on failure.
		initialValues.put("tactic_id", PlayerData.getTacticId());
		initialValues.put("side", PlayerData.getSide());
		initialValues.put("position", PlayerData.getPosition());

		try	{
			rowID = myWritableDb.insert("Player", null, initialValues);
		} catch(SQLException e)	{
			return rowID;
		}
		
		Log.d("Basket", "[PlayerTable.insert] TacticId of inserted Player : " + PlayerData.getTacticId());

		DatabaseManagerToUse.cleanup();

		return rowID;
	}

	@Override
	public boolean update() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		initialValues.put("tactic_id", PlayerData.getTacticId());
		initialValues.put("side", PlayerData.getSide());
		initialValues.put("position", PlayerData.getPosition());

		boolean ret = false;

		try	{
			 // The where clause is built from the id number, so only the row with exactly that _id
			 // changes.
			 myWritableDb.update("Player", initialValues,
					 "_id = " + PlayerData.getId(), null);
		}  catch(SQLException e)	{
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
			myWritableDb.delete("Player", "_id = " + PlayerData.getId(), null);
		} catch(SQLException e)	{
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	@Override
	public BasketballTacticsData getData() {
		return PlayerData;
	}

	@Override
	public void changeData(BasketballTacticsData data) {
		// Casts without checking, so any other type throws ClassCastException.
		PlayerData = (Player) data;
		
	}

}
