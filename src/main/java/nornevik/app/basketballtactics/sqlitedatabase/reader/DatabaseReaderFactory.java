/*
 * Picks the reader whose column mapping matches the given table name by comparing it with the
 * DatabaseManager table constants.
 */
package nornevik.app.basketballtactics.sqlitedatabase.reader;

import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class DatabaseReaderFactory {
	public static DataReadInterface createDatabaseReader(DatabaseManager db, String tableName){
		// Unknown names, and null, fall through to a null result; equals is called on the
		// constant, so a null name does not throw.
		return (DatabaseManager.TABLE_CATEGORY.equals(tableName)) ? new CategoryReader(db) :
			(DatabaseManager.TABLE_TACTIC.equals(tableName)) ? new TacticReader(db) :
			(DatabaseManager.TABLE_LOCATION.equals(tableName)) ? new LocationReader(db) :
			(DatabaseManager.TABLE_SCENE.equals(tableName)) ? new SceneReader(db) :
			(DatabaseManager.TABLE_PLAYER.equals(tableName)) ? new PlayerReader(db) :
			null;
	}

	
}
