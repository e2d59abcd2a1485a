/*
 * Maps query rows to Location objects with six integer columns: id, tactic, page, player, and the
 * x and y position. Lists are gathered in a LocationArray, which TacticPack later searches by
 * page, id or player. Like the other readers, it opens the database through the manager on each
 * call and releases it afterwards.
 */
package nornevik.app.basketballtactics.sqlitedatabase.reader;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class LocationReader implements  DataReadInterface{

	DatabaseManager DatabaseManagerToUse;
	
	public LocationReader(DatabaseManager db) {
		DatabaseManagerToUse=db;
	}
	

	@Override
	public LocationArray queryForList(String query) {
		LocationArray locationList = new LocationArray();
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		if(cursor.moveToFirst()){
			do{
				locationList.add(new Location(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getInt(cursor.getColumnIndex("tactic_id")),
						cursor.getInt(cursor.getColumnIndex("page")),
						cursor.getInt(cursor.getColumnIndex("player_id")),
						cursor.getInt(cursor.getColumnIndex("player_pos_x")),
						cursor.getInt(cursor.getColumnIndex("player_pos_y"))
					));
			}while(cursor.moveToNext());
		}
		
		cursor.close();
		DatabaseManagerToUse.cleanup();
		return locationList;
	}

	@Override
	public Location queryForObject(String query) {
		Location location = null;
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		if(cursor.moveToFirst()){
				location = new Location(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getInt(cursor.getColumnIndex("tactic_id")),
						cursor.getInt(cursor.getColumnIndex("page")),
						cursor.getInt(cursor.getColumnIndex("player_id")),
						cursor.getInt(cursor.getColumnIndex("player_pos_x")),
						cursor.getInt(cursor.getColumnIndex("player_pos_y"))
					);
		}
		cursor.close();
		DatabaseManagerToUse.cleanup();
		return location;
	}
	
	
	
}
