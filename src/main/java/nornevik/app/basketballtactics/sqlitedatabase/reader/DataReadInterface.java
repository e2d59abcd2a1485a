/*
 * Common contract for the table readers: they return either a list of rows or one row as a
 * BasketballTacticsData subtype.
 */
package nornevik.app.basketballtactics.sqlitedatabase.reader;

import nornevik.app.basketballtactics.data.BasketballTacticsData;

import java.util.ArrayList;

public interface DataReadInterface {
	
	public ArrayList<?> queryForList(String query);
	public BasketballTacticsData queryForObject(String query);
}
