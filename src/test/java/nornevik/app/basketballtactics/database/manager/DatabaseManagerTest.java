/*
 * Tests DatabaseManager, the table readers and writers, and ExportDataManager against the seeded
 * database, with every test starting from FirstLaunch.run in seed. The tests check query results
 * and counts, and the null or empty result for an unknown id. One test replaces the manager's db
 * with a database whose cursor factory records every cursor, then checks that all of them end
 * closed. Other tests round-trip a location update, insert, update and delete a category through
 * DatabaseTableFactory against a reader, and collect one tactic for export.
 */
package nornevik.app.basketballtactics.database.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import nornevik.app.basketballtactics.activity.FirstLaunch;
import nornevik.app.basketballtactics.activity.model.AllCategoryList;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.model.PlayerInfo;
import nornevik.app.basketballtactics.model.TacticWithCategoryInfo;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTable;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTableFactory;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DataReadInterface;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DatabaseReaderFactory;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DatabaseManager's queries, the readers and tables, and ExportDataManager, on the
 * database that the first launch seeds.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
	/**
	 * Rebuilt before each test; its db field is package-visible, and
	 * queriesAndLoadersCloseTheirCursors replaces it.
	 */
	DatabaseManager databaseManager;
	int pickAndRoll;

	@Before
	public void seed() throws Exception {
		FirstLaunch.run();
		databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
		// The id is looked up by name rather than assumed, because the seeded ids are not fixed
		// here.
		pickAndRoll = FirstLaunch.tacticId("Pick and Roll");
	}

	@Test
	public void tacticQueries() {
		assertEquals(3, databaseManager.getAllTacticList().size());
		TacticWithCategoryInfo tactic = databaseManager.getTacticById(pickAndRoll);
		assertEquals("Pick and Roll", tactic.getName());
		assertEquals("Offense", tactic.GetCategoryName());
		ArrayList<TacticWithCategoryInfo> offense = databaseManager.getTacticListByCategory(tactic.getCategoryId());
		assertEquals(2, offense.size());
		assertEquals("Give and Go", offense.get(1).getName());
		// An unknown category gives an empty list, while the per-tactic queries below give null
		// for an unknown tactic.
		assertEquals(0, databaseManager.getTacticListByCategory(999).size());
	}

	@Test
	public void playersScenesAndLocationsOfATactic() {
		// 11 players on 3 pages
		ArrayList<PlayerInfo> players = databaseManager.getPlayerInfoByTacticId(pickAndRoll);
		// 33 is 11 players times 3 pages.
		assertEquals(33, players.size());
		ArrayList<Location> locations = databaseManager.getLocationListByTacticId(pickAndRoll);
		assertEquals(33, locations.size());
		ArrayList<Scene> scenes = databaseManager.getSceneListByTacticId(pickAndRoll);
		assertEquals(3, scenes.size());
		assertEquals("C sets the screen at the top", scenes.get(1).getDesc());

		assertNull(databaseManager.getPlayerInfoByTacticId(999));
		assertNull(databaseManager.getLocationListByTacticId(999));
		assertNull(databaseManager.getSceneListByTacticId(999));
	}

	@Test
	public void queriesAndLoadersCloseTheirCursors() {
		final ArrayList<Cursor> cursors = new ArrayList<Cursor>();
		// The same database file is opened a second time with a factory that records each cursor
		// it creates, so the test can inspect those cursors after the queries close them.
		SQLiteDatabase database = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("BasketBallTactics.db").getPath(),
				new SQLiteDatabase.CursorFactory() {
					public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
						cursors.add(new SQLiteCursor(driver, table, query));
						return cursors.get(cursors.size() - 1);
					}
				}, SQLiteDatabase.OPEN_READWRITE);
		// Routes the manager's queries through the recording connection.
		databaseManager.db = database;
		// with rows and without
		for (int id : new int[] { pickAndRoll, 999 }) {
			databaseManager.getTacticListByCategory(id);
			databaseManager.getPlayerInfoByTacticId(id);
			databaseManager.getLocationListByTacticId(id);
			databaseManager.getSceneListByTacticId(id);
		}
		databaseManager.getAllTacticList();
		databaseManager.getTacticById(pickAndRoll);
		new AllCategoryList().initCategoryList(database);
		// 11 cursors are four queries for each of two ids (8), plus the full tactic list, one
		// tactic by id and the category loader.
		assertEquals(11, cursors.size());
		// Any cursor left open after an empty result would fail here too.
		for (Cursor cursor : cursors)
			assertTrue(cursor.isClosed());
	}

	@Test
	public void updateLocationWritesThePosition() {
		// Any seeded player works; its locationId identifies the row that updateLocation writes.
		PlayerInfo player = databaseManager.getPlayerInfoByTacticId(pickAndRoll).get(4);
		player.setPlayerPosX(11);
		player.setPlayerPosY(22);
		databaseManager.updateLocation(player);
		// The location is searched by id; returning on a match is the only way to avoid the
		// AssertionError after the loop.
		for (Location location : databaseManager.getLocationListByTacticId(pickAndRoll))
			if (location.getId() == player.getLocationId()) {
				assertEquals(11, location.getPlayerPosX());
				assertEquals(22, location.getPlayerPosY());
				return;
			}
		throw new AssertionError("location not found");
	}

	@Test
	public void tablesWriteWhatReadersRead() {
		// The reader is chosen by table name, and reads categories by query string.
		DataReadInterface reader = DatabaseReaderFactory.createDatabaseReader(databaseManager, DatabaseManager.TABLE_CATEGORY);
		// -1 is only held until insert returns the new row id, which is cast to int.
		Category category = new Category(-1, "Press", "Full court");
		DatabaseTable table = DatabaseTableFactory.getDatabaseConnectionWith(databaseManager, category);
		category.setId((int) table.insert());
		// The by-id query is formed by appending the id to the query constant.
		assertEquals("Full court", ((Category) reader.queryForObject(DatabaseManager.QUERY_GET_CATEGORY_BY_ID + category.getId())).getDesc());

		category.setDesc("Man to man");
		assertTrue(table.update());
		assertEquals("Man to man", ((Category) reader.queryForObject(DatabaseManager.QUERY_GET_CATEGORY_BY_ID + category.getId())).getDesc());

		assertTrue(table.delete());
		// After the delete, the reader returns null for that id, and only the 2 seeded categories
		// remain.
		assertNull(reader.queryForObject(DatabaseManager.QUERY_GET_CATEGORY_BY_ID + category.getId()));
		assertEquals(2, reader.queryForList(DatabaseManager.QUERY_GET_ALL_CATEGORY).size());
		// An unknown table name yields no reader at all.
		assertNull(DatabaseReaderFactory.createDatabaseReader(databaseManager, "Team"));
	}

	@Test
	public void exportGathersOneTactic() {
		ExportDataManager export = new ExportDataManager(RuntimeEnvironment.getApplication());
		assertTrue(export.makeWithTactic(pickAndRoll));
		assertEquals("Pick and Roll", export.getTacticList().get(0).getName());
		assertEquals("Offense", export.getCategoryList().get(0).getName());
		// The export counts 11 players once each, while the locations keep all 33, one for each
		// player on each of the 3 pages.
		assertEquals(11, export.getPlayerList().size());
		assertEquals(3, export.getSceneList().size());
		assertEquals(33, export.getLocationList().size());
		for (Location location : export.getLocationList())
			assertEquals(pickAndRoll, location.getTacticId());
	}
}
