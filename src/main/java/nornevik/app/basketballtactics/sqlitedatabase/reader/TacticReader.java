/*
 * Reads Tactic rows with their id, name, description and category id, either as a list or as a
 * single object. The database is opened through the manager on each call and released with cleanup
 * once the cursor is closed.
 */
package nornevik.app.basketballtactics.sqlitedatabase.reader;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

import java.util.ArrayList;

public class TacticReader implements DataReadInterface{

	DatabaseManager DatabaseManagerToUse;
	
	public TacticReader(DatabaseManager db) {
		DatabaseManagerToUse=db;
	}
	@Override
	public ArrayList<Tactic> queryForList(String query) {
		ArrayList<Tactic> tacticList = new ArrayList<Tactic>();
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		if(cursor.moveToFirst()){
			do{
				tacticList.add(new Tactic(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("name")),
						cursor.getString(cursor.getColumnIndex("desc")),
						cursor.getInt(cursor.getColumnIndex("category_id"))
					));
			}while(cursor.moveToNext());
		}
		
		cursor.close();
		DatabaseManagerToUse.cleanup();
		
		return tacticList;
	}
	
	/**
	 * Builds a Tactic from the first row only and returns null when there is none.
	 */
	public Tactic queryForObject(String query){
		Tactic tactic = null;
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		// Column indexes are looked up by name, so the query must select _id, name, desc and
		// category_id.
		if(cursor.moveToFirst()){
				tactic = new Tactic(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("name")),
						cursor.getString(cursor.getColumnIndex("desc")),
						cursor.getInt(cursor.getColumnIndex("category_id"))
					);
		}
		
		cursor.close();
		DatabaseManagerToUse.cleanup();
		
		return tactic;
	}

}
