/*
 * Turns the rows of a raw SQL query into Category objects, reading the _id, name and desc columns
 * by name. Each call opens the database through the shared DatabaseManager and walks the cursor.
 * It then closes the cursor and calls the manager's cleanup, so no connection state is kept
 * between calls.
 */
package nornevik.app.basketballtactics.sqlitedatabase.reader;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

import java.util.ArrayList;

public class CategoryReader implements  DataReadInterface{

	DatabaseManager DatabaseManagerToUse;
	
	public CategoryReader(DatabaseManager db) {
		DatabaseManagerToUse=db;
	}
	
	@Override
	public ArrayList<Category> queryForList(String query) {
		ArrayList<Category> categoryList = new ArrayList<Category>();
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		// moveToFirst is false for an empty result, which leaves the list empty rather than null.
		if(cursor.moveToFirst()){
			do{
				categoryList.add(new Category(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("name")),
						cursor.getString(cursor.getColumnIndex("desc"))
					));
			}while(cursor.moveToNext());
		}
		
		// Closed before the manager's cleanup, so no open cursor is left behind after the call.
		cursor.close();
		DatabaseManagerToUse.cleanup();
		
		return categoryList;
	}
	
	/**
	 * Builds at most one Category from the first row; any further rows are ignored and an empty
	 * result returns null.
	 */
	public Category queryForObject(String query){
		Category category = null;
		
		SQLiteDatabase database = DatabaseManagerToUse.openSQLiteDatabase();
		Cursor cursor = database.rawQuery(query, null);
		
		if(cursor.moveToFirst()){
				category = new Category(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("name")),
						cursor.getString(cursor.getColumnIndex("desc"))
					);
		}
		
		cursor.close();
		DatabaseManagerToUse.cleanup();
		
		return category;
	}

}
