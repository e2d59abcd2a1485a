/*
 * Maps query rows to Scene objects: id, tactic, page, description, the player holding the ball and
 * an image file name. Each call opens the database through the manager and reads either every row
 * or just the first. It then closes the cursor and calls cleanup.
 */
package nornevik.app.basketballtactics.sqlitedatabase.reader;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

import java.util.ArrayList;

public class SceneReader implements  DataReadInterface{

	DatabaseManager DatabaseManagerToUse;
	
	public SceneReader(DatabaseManager db) {
		DatabaseManagerToUse=db;
	}
	

	@Override
	public ArrayList<Scene> queryForList(String query) {
		ArrayList<Scene> sceneList = new ArrayList<Scene>();
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		// The query string is passed as is, with no bound arguments, so any values must already be
		// written into it.
		Cursor cursor = database.rawQuery(query, null);
				
		// With no rows the loop never runs and the list stays empty.
		if(cursor.moveToFirst()){
			do{
				sceneList.add(new Scene(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getInt(cursor.getColumnIndex("tactic_id")),
						cursor.getInt(cursor.getColumnIndex("page")),
						cursor.getString(cursor.getColumnIndex("desc")),
						cursor.getInt(cursor.getColumnIndex("playerWithBall")),
						cursor.getString(cursor.getColumnIndex("image_file"))
					));
			}while(cursor.moveToNext());
		}
		
		cursor.close();
		DatabaseManagerToUse.cleanup();
		
		return sceneList;
	}
	
	/**
	 * Returns the first row as a Scene, or null if the query matches nothing; rows after the first
	 * are ignored.
	 */
	public Scene queryForObject(String query){
		Scene scene = null;
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
				
		if(cursor.moveToFirst()){
				scene = new Scene(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getInt(cursor.getColumnIndex("tactic_id")),
						cursor.getInt(cursor.getColumnIndex("page")),
						cursor.getString(cursor.getColumnIndex("desc")),
						cursor.getInt(cursor.getColumnIndex("playerWithBall")),
						cursor.getString(cursor.getColumnIndex("image_file"))
					);
		}
		
		// The cursor is closed before the manager's cleanup, as in the list query.
		cursor.close();
		DatabaseManagerToUse.cleanup();
		
		return scene;
	}

}
