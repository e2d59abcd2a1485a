/*
 * Builds the table wrapper that matches a data object and records its table name, so callers get a
 * ready DatabaseTable from one overloaded method. The overload is picked at compile time from the
 * argument's declared type, so a value typed only as BasketballTacticsData matches none of them.
 */
package nornevik.app.basketballtactics.sqlitedatabase;

import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class DatabaseTableFactory {

	/**
	 * Each overload sets the same name its class writes to, keeping getTableName consistent with
	 * the SQL.
	 */
	public static CategoryTable getDatabaseConnectionWith(DatabaseManager databaseManager, Category category)
	{
		CategoryTable categoryTable = new CategoryTable(databaseManager, category);
		categoryTable.setTableName("Category");
		
		return categoryTable;
	}
	
	public static TacticTable getDatabaseConnectionWith(DatabaseManager databaseManager, Tactic tactic)
	{
		TacticTable tacticTable = new TacticTable(databaseManager, tactic);
		tacticTable.setTableName("Tactic");
		
		return tacticTable;
	}
	
	public static SceneTable getDatabaseConnectionWith(DatabaseManager databaseManager, Scene scene)
	{
		SceneTable sceneTable = new SceneTable(databaseManager, scene);
		sceneTable.setTableName("Scene");
		
		return sceneTable;
	}
	
	public static PlayerTable getDatabaseConnectionWith(DatabaseManager databaseManager, Player player)
	{
		PlayerTable playerTable = new PlayerTable(databaseManager, player);
		playerTable.setTableName("Player");
		
		return playerTable;
	}
	
	public static LocationTable getDatabaseConnectionWith(DatabaseManager databaseManager, Location location)
	{
		LocationTable locationTable = new LocationTable(databaseManager, location);
		locationTable.setTableName("Location");
		
		return locationTable;
	}
}
