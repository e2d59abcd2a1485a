/*
 * Wraps one SQLite database that stores categories, tactics, players, per-page player locations
 * and per-page scenes. The constructor opens a writable handle through the inner open helper,
 * which creates all five tables the first time the file is opened. The query methods then read
 * through that shared handle, so after cleanup they need setup or openSQLiteDatabase before use.
 * Read methods map cursor columns by position into TacticWithCategoryInfo, PlayerInfo, Location or
 * Scene objects, and updateLocation writes a position back. Public query strings that end in "= "
 * are completed by callers with an id or a "?" placeholder.
 */
package nornevik.app.basketballtactics.database.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.model.PlayerInfo;
import nornevik.app.basketballtactics.model.TacticWithCategoryInfo;
import nornevik.app.basketballtactics.parser.TacticDocument;

import java.util.ArrayList;

/*************************************************************************
 * 데이터베이스 관리 클래스.
 *************************************************************************/
public class DatabaseManager {
	/**
	 * Raising this value makes SQLiteOpenHelper run onUpgrade on a database that already exists.
	 */
	private static String DATABASE_NAME = "BasketBallTactics.db";
	private static int DATABASE_VERSION = 1;

	public static String TABLE_CATEGORY = "Category";
	public static String TABLE_TACTIC   = "Tactic";
	public static String TABLE_SCENE    = "Scene";
	public static String TABLE_PLAYER   = "Player";
	public static String TABLE_LOCATION = "Location";
	
	/**
	 * Joins each tactic to its category; getAllTacticList reads the six columns by index 0 to 5,
	 * so reordering them breaks the mapping.
	 */
	public static String QUERY_GET_ALL_TACTIC = "SELECT " + TABLE_TACTIC + "._id, " + TABLE_TACTIC + "." + "name, " + TABLE_TACTIC + "." + "desc, " + TABLE_TACTIC + "." + "category_id, " + TABLE_CATEGORY + "." + "name, " + TABLE_CATEGORY + "." + "desc FROM " + TABLE_TACTIC + " JOIN " + TABLE_CATEGORY + " ON " + TABLE_TACTIC + "." + "category_id" + "=" + TABLE_CATEGORY + "." + "_id";
	/**
	 * Runs the same join, limited to one tactic through a bound ? parameter.
	 */
	public static String QUERY_TACTIC_BY_ID = "SELECT " + TABLE_TACTIC + "._id, " + TABLE_TACTIC + "." + "name, " + TABLE_TACTIC + "." + "desc, " + TABLE_TACTIC + "." + "category_id, " + TABLE_CATEGORY + "." + "name, " + TABLE_CATEGORY + "." + "desc FROM " + TABLE_TACTIC + " JOIN " + TABLE_CATEGORY + " ON " + TABLE_TACTIC + "." + "category_id" + "=" + TABLE_CATEGORY + "." + "_id WHERE " + TABLE_TACTIC + "._id = ?";
	
	/**
	 * These strings end in "= " with no value; ExportDataManager appends an id directly, and the
	 * two ListByTacticId methods append a "?" placeholder.
	 */
	public static String QUERY_GET_TACTIC_BY_ID = "SELECT _id, name, desc, category_id FROM " + TABLE_TACTIC + " WHERE _id = ";
	public static String QUERY_GET_TACTIC_BY_CATEGORY_ID = "SELECT _id, name, desc, category_id FROM " + TABLE_TACTIC + " WHERE category_id = ";
	public static String QUERY_GET_ALL_CATEGORY = "SELECT _id, name, desc FROM " + TABLE_CATEGORY;
	public static String QUERY_GET_CATEGORY_BY_ID = "SELECT _id, name, desc FROM " + TABLE_CATEGORY + " WHERE _id = ";
	public static String QUERY_GET_LOCATION_BY_TACTIC_ID = "SELECT _id, tactic_id, page, player_id, player_pos_x, player_pos_y FROM " + TABLE_LOCATION + " WHERE tactic_id = ";
	public static String QUERY_GET_SCENE_BY_TACTIC_ID = "SELECT _id, tactic_id, page, desc, playerWithBall, image_file FROM " + TABLE_SCENE + " WHERE tactic_id = ";
	public static String QUERY_GET_PLAYER_BY_TACTIC_ID = "SELECT _id, tactic_id, side, position FROM " + TABLE_PLAYER + " WHERE tactic_id = ";
	
	/**
	 * Every query method uses this shared handle directly; it is null after cleanup until setup or
	 * openSQLiteDatabase reopens it.
	 */
	protected SQLiteDatabase db;
	
	private DatabaseOpenHelper databaseOpenHelper;
	/**
	 * onCreate runs these in one transaction, and each statement creates one of the five tables
	 * with an autoincrement _id key.
	 */
	private String DATABASE_CREATE_QUERY[] = 
		{
			  "CREATE TABLE " + TABLE_TACTIC + " ("
					  + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					  + "name TEXT, "
					  + "desc TEXT, "
					  + "category_id INTEGER"
					  + ");",
					  
			  "CREATE TABLE " + TABLE_CATEGORY + " ("
					  + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					  + "name TEXT, "
					  + "desc TEXT"
					  + ");",

			  "CREATE TABLE " + TABLE_PLAYER + " ("
					  + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					  + "tactic_id INTEGER, "
					  + "side INTEGER, "
					  + "position INTEGER"
					  + ");",

			  "CREATE TABLE " + TABLE_LOCATION + " ("
					  + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					  + "tactic_id INTEGER, "
					  + "page INTEGER, "
					  + "player_id INTEGER, "
					  + "player_pos_x INTEGER, "
					  + "player_pos_y INTEGER"
					  + ");",

			  "CREATE TABLE " + TABLE_SCENE + " ("
					  + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					  + "tactic_id INTEGER, "
					  + "page INTEGER, "
					  + "desc TEXT, "
					  + "playerWithBall INTEGER, "
					  + "image_file TEXT"
					  + ");"

		};  

	private String UpdateQuery[] = null;
	
	private String QUERY_TACTIC_WITH_CATEGORY_INFO_BY_CATEGORY_ID
	= "SELECT " + TABLE_TACTIC + "._id, " + TABLE_TACTIC + "." + "name, " + TABLE_TACTIC + "." + "desc, " + TABLE_TACTIC + "." + "category_id, " + TABLE_CATEGORY + "." + "name, " + TABLE_CATEGORY + "." + "desc FROM " + TABLE_TACTIC + " JOIN " + TABLE_CATEGORY + " ON " + TABLE_TACTIC + "." + "category_id" + "=" + TABLE_CATEGORY + "." + "_id WHERE " + TABLE_TACTIC + "." + "category_id = ?";

	/**
	 * Inner join of Player to Location on the player id, giving one row per player per stored
	 * page; players with no Location row are left out. The column order matches the eight
	 * PlayerInfo constructor arguments.
	 */
	private String QUERY_GET_PLAYER_INFO_BY_TACTIC_ID
	= "SELECT " + TABLE_PLAYER + "._id, " + TABLE_PLAYER + "." + "tactic_id, " + TABLE_PLAYER + "." + "side, " + TABLE_PLAYER + "." + "position, " + TABLE_LOCATION + "." + "_id" + ", " + TABLE_LOCATION + "." + "page, " + TABLE_LOCATION + "." + "player_pos_x, " + TABLE_LOCATION + "." + "player_pos_y FROM " + TABLE_PLAYER + " JOIN " + TABLE_LOCATION + " ON " + TABLE_PLAYER + "." + "_id" + "=" + TABLE_LOCATION + "." + "player_id WHERE " + TABLE_PLAYER + "." + "tactic_id" + " = ?" ;

	/**
	 * Lazily reopens the shared handle, for example after cleanup, and returns it.
	 */
	public SQLiteDatabase openSQLiteDatabase() {
		if(db == null) {
			db = databaseOpenHelper.getWritableDatabase();
		}
		return db;
	}
	
	/**
	 * Opens the database right away, so when no database file exists yet this call triggers
	 * onCreate and table creation.
	 */
	public DatabaseManager(Context context){
		databaseOpenHelper = new DatabaseOpenHelper(context);

		if(db == null) {
			db = databaseOpenHelper.getWritableDatabase();
		}
	}

	public void setup() {
		if(db == null) {
			db = databaseOpenHelper.getWritableDatabase();
		}
	}
	
	/**
	 * Closes the handle and nulls it; because of the null check, a second call does nothing.
	 */
	public void cleanup() {
		if(db != null) {
			db.close();
			db = null;
		}
	}

	/**
	 * Returns every tactic with its category's name and desc; an empty table yields an empty list,
	 * not null.
	 */
	public ArrayList<TacticWithCategoryInfo> getAllTacticList() {
		ArrayList<TacticWithCategoryInfo> tacticList = new ArrayList<TacticWithCategoryInfo>();
		Cursor c = db.rawQuery(QUERY_GET_ALL_TACTIC, null);
		// The do-while reads the first row before moving on, so it must only run when at least one
		// row exists.
		if(c.getCount() > 0) {
			c.moveToFirst();
			do
			{
				tacticList.add(new TacticWithCategoryInfo(
						c.getInt(0),
						c.getString(1),
						c.getString(2),
						c.getInt(3),
						c.getString(4),
						c.getString(5)));
			}while (c.moveToNext());
		}
		c.close();
		
		return tacticList;
	}
	
	/**
	 * Binds categoryId as a string to the ? in the query, and returns an empty list when the
	 * category has no tactics.
	 */
	public ArrayList<TacticWithCategoryInfo> getTacticListByCategory(int categoryId) {
		ArrayList<TacticWithCategoryInfo> tacticList = new ArrayList<TacticWithCategoryInfo>();
		String[] params = { Integer.toString(categoryId) };
		Cursor c = db.rawQuery(QUERY_TACTIC_WITH_CATEGORY_INFO_BY_CATEGORY_ID, params);
		if(c.getCount() > 0) {
			c.moveToFirst();
			do
			{
				tacticList.add(new TacticWithCategoryInfo(
						c.getInt(0),
						c.getString(1),
						c.getString(2),
						c.getInt(3),
						c.getString(4),
						c.getString(5)));
			}while (c.moveToNext());
		}
		c.close();
		return tacticList;
	}
	
	/**
	 * Reads only the first row of the result, with columns in QUERY_TACTIC_BY_ID order.
	 */
	public TacticWithCategoryInfo getTacticById(int id) {
		String[] params = { Integer.toString(id) };
		Cursor c = db.rawQuery(QUERY_TACTIC_BY_ID, params);
		c.moveToFirst();
		TacticWithCategoryInfo tacticInfo = new TacticWithCategoryInfo(
				c.getInt(0),
				c.getString(1),
				c.getString(2),
				c.getInt(3),
				c.getString(4),
				c.getString(5));
		c.close();
		return tacticInfo;
	}
	

	/**
	 * Returns null, not an empty list, when the tactic has no player with a location. Otherwise it
	 * returns one PlayerInfo per player per page; for example, 5 players across 3 pages give 15
	 * entries.
	 */
	public ArrayList<PlayerInfo> getPlayerInfoByTacticId(int id) {
		ArrayList<PlayerInfo> playerInfoList = new ArrayList<PlayerInfo>();	
		String[] params = { Integer.toString(id) };
		Cursor c = db.rawQuery(QUERY_GET_PLAYER_INFO_BY_TACTIC_ID, params);
		c.moveToFirst();
		if(c.getCount() == 0) {
			c.close();
			return null;
		}

		do
		{
			playerInfoList.add(new PlayerInfo(
					c.getInt(0),
					c.getInt(1),
					c.getInt(2),
					c.getInt(3),
					c.getInt(4),
					c.getInt(5),
					c.getInt(6),
					c.getInt(7)));
		}while (c.moveToNext());
		c.close();
		return playerInfoList;
	}

	/**
	 * Returns null when the tactic has no locations; the query's column order matches the six
	 * Location constructor arguments.
	 */
	public ArrayList<Location> getLocationListByTacticId(int tacticId) {
		ArrayList<Location> locationList = new ArrayList<Location>();	
		String[] params = { Integer.toString(tacticId) };
		// the shared query ends in "tactic_id = ", so the bind placeholder is appended here
		Cursor c = db.rawQuery(QUERY_GET_LOCATION_BY_TACTIC_ID + "?", params);
		c.moveToFirst();
		if(c.getCount() == 0) {
			c.close();
			return null;
		}

		do
		{
			locationList.add(new Location(
					c.getInt(0),
					c.getInt(1),
					c.getInt(2),
					c.getInt(3),
					c.getInt(4),
					c.getInt(5)));
		}while (c.moveToNext());
		c.close();
		return locationList;
	}

	/**
	 * Returns null when the tactic has no scenes; column 4 (playerWithBall) goes to the Scene
	 * constructor's matching parameter.
	 */
	public ArrayList<Scene> getSceneListByTacticId(int tacticId) {
		ArrayList<Scene> sceneList = new ArrayList<Scene>();	
		String[] params = { Integer.toString(tacticId) };
		// the shared query ends in "tactic_id = ", so the bind placeholder is appended here
		Cursor c = db.rawQuery(QUERY_GET_SCENE_BY_TACTIC_ID + "?", params);
		c.moveToFirst();
		if(c.getCount() == 0) {
			c.close();
			return null;
		}

		do
		{
			sceneList.add(new Scene(
					c.getInt(0),
					c.getInt(1),
					c.getInt(2),
					c.getString(3),
					c.getInt(4),
					c.getString(5)));
		}while (c.moveToNext());
		c.close();
		return sceneList;
	}
	
	/**
	 * Writes only the x and y of the Location row that getLocationId identifies; the other columns
	 * and the Player row stay unchanged.
	 */
	public void updateLocation(PlayerInfo playerInfo) {
		ContentValues values = new ContentValues();
		values.put("player_pos_x", playerInfo.getPlayerPosX());
		values.put("player_pos_y", playerInfo.getPlayerPosY());
		db.update("Location", values, "_id = " + playerInfo.getLocationId(), null);
	}

	/**
	 * Creates the schema on first open and keeps the Context it was given.
	 */
	private class DatabaseOpenHelper extends SQLiteOpenHelper{ 
		TacticDocument TacticDoc;
		Context context;

		public DatabaseOpenHelper(Context c)
		{
			super(c, DATABASE_NAME,null, DATABASE_VERSION);
			this.context = c;
		}  

		@Override 
		public void onCreate(SQLiteDatabase db) 
		{
			// The transaction makes table creation all-or-nothing: on SQLException nothing is
			// committed, and the error is logged and rethrown, so opening the database fails.
			db.beginTransaction();
			try {
				execMultipleQuery(db, DATABASE_CREATE_QUERY);
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				Log.e("Error creating tables and debug data", e.toString());
				throw e;
			} finally {
				db.endTransaction();
			}
		}   

		@Override 
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			db.beginTransaction();
			try {
				execMultipleQuery(db, UpdateQuery);
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				Log.e("Error creating tables and debug data", e.toString());
				throw e;
			} finally {
				db.endTransaction();
			}
		}

		/**
		 * Runs each non-blank statement in array order and logs it under the "Basket" tag; entries
		 * that are empty or only whitespace are skipped.
		 */
		private void execMultipleQuery(SQLiteDatabase db, String [] sql) {
			for( String s : sql )
				if (s.trim().length()>0){
					db.execSQL(s);
					Log.d("Basket",s);
				}
		}
	}
}
