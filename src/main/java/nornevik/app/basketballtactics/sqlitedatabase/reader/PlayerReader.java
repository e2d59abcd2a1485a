/*
 * Reads Player rows, taking the id, owning tactic, side and position as integers. Each call opens
 * the database through the manager and walks the cursor from the first row. It closes the cursor
 * before the manager's cleanup.
 */
package nornevik.app.basketballtactics.sqlitedatabase.reader;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

import java.util.ArrayList;

public class PlayerReader implements  DataReadInterface{

	DatabaseManager DatabaseManagerToUse;
	
	public PlayerReader(DatabaseManager db) {
		DatabaseManagerToUse=db;
	}
	

	@Override
	public ArrayList<Player> queryForList(String query) {
		ArrayList<Player> playerList = new ArrayList<Player>();
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		// An empty result skips the loop, so the list is returned empty, never null.
		if(cursor.moveToFirst()){
			do{
				playerList.add(new Player(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getInt(cursor.getColumnIndex("tactic_id")),
						cursor.getInt(cursor.getColumnIndex("side")),
						cursor.getInt(cursor.getColumnIndex("position"))
					));
			}while(cursor.moveToNext());
		}
		
		// The cursor is released before cleanup so none stays open after the call.
		cursor.close();
		DatabaseManagerToUse.cleanup();
		
		return playerList;
	}
	
	/**
	 * Only the first row is used; with no rows the method returns null.
	 */
	public Player queryForObject(String query){
		Player player = null;
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		if(cursor.moveToFirst()){
				player = new Player(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getInt(cursor.getColumnIndex("tactic_id")),
						cursor.getInt(cursor.getColumnIndex("side")),
						cursor.getInt(cursor.getColumnIndex("position"))
					);
		}
		cursor.close();
		DatabaseManagerToUse.cleanup();
		return player;
	}
	
	
	
}
