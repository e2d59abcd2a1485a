/*
 * Base for the per-table classes: each subclass holds one data object and writes it through the
 * shared DatabaseManager, and callers reach all five operations through this type.
 */
package nornevik.app.basketballtactics.sqlitedatabase;

import nornevik.app.basketballtactics.data.BasketballTacticsData;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public abstract class DatabaseTable {
	/**
	 * Set by DatabaseTableFactory; the subclasses shown pass literal table names to SQLite instead
	 * of reading this field.
	 */
	String TableName;
	DatabaseManager DatabaseManagerToUse;
	
	public DatabaseTable(DatabaseManager databaseManager)
	{
		DatabaseManagerToUse = databaseManager;
	}

	public abstract long insert();
	public abstract boolean update();
	public abstract boolean delete();


	public abstract BasketballTacticsData getData();
	public abstract void changeData(BasketballTacticsData data);
	
	public String getTableName() {
		return TableName;
	}

	public void setTableName(String tableName) {
		TableName = tableName;
	}
	
}
