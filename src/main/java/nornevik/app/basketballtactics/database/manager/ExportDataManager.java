/*
 * Gathers every stored record for one tactic into in-memory lists: the tactic, its category, and
 * the tactic's locations, scenes and players. makeWithTactic resets all the lists, then reads each
 * table through a reader that DatabaseReaderFactory is given by table name. It builds each query
 * by appending an id to DatabaseManager's open-ended SELECT strings. Callers read the results
 * through the getters afterward.
 */
package nornevik.app.basketballtactics.database.manager;

import android.content.Context;

import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DataReadInterface;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DatabaseReaderFactory;

import java.util.ArrayList;

public class ExportDataManager {
	Context Ctx;
	private ArrayList<Category> CategoryList;
	private ArrayList<Tactic> TacticList;
	private ArrayList<Player> PlayerList;
	private ArrayList<Location> LocationList;
	private ArrayList<Scene> SceneList;
	
	DatabaseManager DBManager;
	/**
	 * Each instance, and each later makeWithTactic call through initData, creates a fresh
	 * DatabaseManager, which opens the database.
	 */
	public ExportDataManager(Context context) {
		Ctx = context;
		initData();
	}
	
	private void initData() {
		DBManager = new DatabaseManager(Ctx);
		setCategoryList(new ArrayList<Category>());
		setTacticList(new ArrayList<Tactic>());
		setPlayerList(new ArrayList<Player>());
		setLocationList(new ArrayList<Location>());
		setSceneList(new ArrayList<Scene>());
	}
	
	/**
	 * The tactic must be read first, because its category id selects the category row. The tactic
	 * and category lists each end with one entry, and the other three lists are replaced by
	 * whatever queryForList returns. Always returns true.
	 */
	public boolean makeWithTactic(int TacticId) {
		initData();
		DataReadInterface databaseReader = null;
		// QUERY_GET_TACTIC_BY_ID
		databaseReader = DatabaseReaderFactory.createDatabaseReader(DBManager, DatabaseManager.TABLE_TACTIC);
		// Appending the int gives, for TacticId 7, a query ending in "WHERE _id = 7".
		Tactic curTactic = (Tactic)databaseReader.queryForObject(DatabaseManager.QUERY_GET_TACTIC_BY_ID + TacticId);
		getTacticList().add(curTactic);

		databaseReader = DatabaseReaderFactory.createDatabaseReader(DBManager, DatabaseManager.TABLE_CATEGORY);
		Category curCategory = (Category)databaseReader.queryForObject(DatabaseManager.QUERY_GET_CATEGORY_BY_ID + curTactic.getCategoryId());
		getCategoryList().add(curCategory);

		databaseReader = DatabaseReaderFactory.createDatabaseReader(DBManager, DatabaseManager.TABLE_LOCATION);
		// The result is cast to ArrayList, so a reader that returned another List type would throw
		// ClassCastException here.
		setLocationList((ArrayList<Location>)databaseReader.queryForList(DatabaseManager.QUERY_GET_LOCATION_BY_TACTIC_ID + TacticId));

		databaseReader = DatabaseReaderFactory.createDatabaseReader(DBManager, DatabaseManager.TABLE_SCENE);
		setSceneList((ArrayList<Scene>)databaseReader.queryForList(DatabaseManager.QUERY_GET_SCENE_BY_TACTIC_ID + TacticId));

		databaseReader = DatabaseReaderFactory.createDatabaseReader(DBManager, DatabaseManager.TABLE_PLAYER);
		setPlayerList((ArrayList<Player>)databaseReader.queryForList(DatabaseManager.QUERY_GET_PLAYER_BY_TACTIC_ID + TacticId));

		return true;
	}

	public void setTacticList(ArrayList<Tactic> tacticList) {
		TacticList = tacticList;
	}

	public ArrayList<Tactic> getTacticList() {
		return TacticList;
	}
	
	public void setPlayerList(ArrayList<Player> playerList) {
		PlayerList = playerList;
	}

	public ArrayList<Player> getPlayerList() {
		return PlayerList;
	}
	
	public void setLocationList(ArrayList<Location> locationList) {
		LocationList = locationList;
	}

	public ArrayList<Location> getLocationList() {
		return LocationList;
	}
	
	public void setSceneList(ArrayList<Scene> sceneList) {
		SceneList = sceneList;
	}

	public ArrayList<Scene> getSceneList() {
		return SceneList;
	}

	public void setCategoryList(ArrayList<Category> categoryList) {
		CategoryList = categoryList;
	}

	public ArrayList<Category> getCategoryList() {
		return CategoryList;
	}
}
