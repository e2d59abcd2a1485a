/*
 * Loads every row of the Category table into a list of Category objects and holds that list for
 * callers. initCategoryList must run before getCategoryList. After clearCategoryList, the getter
 * returns null until the list is loaded again.
 */
package nornevik.app.basketballtactics.activity.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Category;

import java.util.ArrayList;

public class AllCategoryList {
	
	private String QUERY_GET_ALL_CATEGORY = "SELECT _id, name, desc FROM Category";
	ArrayList<Category> CategoryListToShow;
	
	public void initCategoryList(SQLiteDatabase database) {
		Cursor c = database.rawQuery(QUERY_GET_ALL_CATEGORY, null);
		// moveToFirst returns false on an empty result, which skips the do-while loop that would
		// otherwise read from a row that does not exist.
		boolean hasRows = c.moveToFirst();
		CategoryListToShow = new ArrayList<Category>();
		
		// an empty table leaves the list empty
		if(hasRows) {
			do {
				CategoryListToShow.add(new Category(c.getInt(c.getColumnIndex("_id")),
											c.getString(c.getColumnIndex("name")),
											c.getString(c.getColumnIndex("desc"))));
			} while(c.moveToNext());
		}
		c.close();
	}
	
	public ArrayList<Category> getCategoryList() {
		return CategoryListToShow;
	}
	
	public void clearCategoryList() {
		CategoryListToShow.clear();
		CategoryListToShow = null;
	}
	
}
