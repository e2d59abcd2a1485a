/*
 * Loads the tactics of one category into a list of Tactic objects, passing the category id as a
 * bound argument. The list is created only when rows exist, so getTacticList returns null for an
 * empty category and after clearTacticList.
 */
package nornevik.app.basketballtactics.activity.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Tactic;

import java.util.ArrayList;

public class TacticListForCategory {
	ArrayList<Tactic> tacticList;
	private String QUERY_TACTIC_BY_CATEGORY_ID = "SELECT _id, name, desc, category_id FROM Tactic WHERE Tactic.category_id = ?";
	
	public void initTacticList(SQLiteDatabase database, int categoryId) {
		String[] selectionArgs = { Integer.toString(categoryId) };
		Cursor c = database.rawQuery(QUERY_TACTIC_BY_CATEGORY_ID, selectionArgs);
		if(c.getCount() > 0) {
			tacticList = new ArrayList<Tactic>();
			c.moveToFirst();
			do {
				tacticList.add(new Tactic(
						c.getInt(c.getColumnIndex("_id")),
						c.getString(c.getColumnIndex("name")),
						c.getString(c.getColumnIndex("desc")),
						c.getInt(c.getColumnIndex("category_id"))
				));
			} while(c.moveToNext());
		}
		c.close();
	}
	
	public ArrayList<Tactic> getTacticList() {
		return tacticList;
	}
	
	public void clearTacticList() {
		// Requires a loaded, non-null list. Called before a load, or for an empty category,
		// tacticList is null here and clear() throws NullPointerException.
		tacticList.clear();
		tacticList = null;
	}
}
