/*
 * Writes categories into the Category table and records, for each category's own id, the row id
 * SQLite assigned to it. The category's own id is not written, so the table gives each row a fresh
 * id.
 */
package nornevik.app.basketballtactics.tactic;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Category;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryDatabaseInit {
	SQLiteDatabase database;
	HashMap<Integer,Long> categoryRowIdMap;
	
	public CategoryDatabaseInit(SQLiteDatabase db) {
		database=db;
		categoryRowIdMap = new HashMap<Integer,Long>();
	}
	
	public void makeCategoryIntoDb(ArrayList<Category> categoryList) {
		for(Category c:categoryList)
			insertCategory(c);
	}
	
	private void insertCategory(Category categoryToInsert) {
		ContentValues val = new ContentValues();
		int key = categoryToInsert.getId();
		// Stays -1 if the insert throws, so that category maps to -1; SQLiteDatabase.insert also
		// returns -1 on its own errors.
		long rowId=-1;
		val.put("name", categoryToInsert.getName());
		val.put("desc", categoryToInsert.getDesc());
		
		try{
			rowId= database.insert("Category", null, val);
		}catch (SQLException e) {
		}
		
		// A repeated category id overwrites the earlier entry in the map.
		categoryRowIdMap.put(key, rowId);
	}
	
	public HashMap<Integer, Long> getRowIdMap() {
		return categoryRowIdMap;
	}
}
