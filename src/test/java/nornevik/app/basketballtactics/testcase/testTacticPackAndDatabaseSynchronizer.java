/*
 * Syncs a fixed TacticPack (one category, one tactic, two players, four locations and two scenes)
 * into the app's SQLite database, then reads the rows back. The pack is built once and shared. The
 * manager and synchronizer are created new before each test.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.model.PlayerInfo;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DatabaseReaderFactory;
import nornevik.app.basketballtactics.tactic.TacticPack;
import nornevik.app.basketballtactics.tactic.TacticPackAndDatabaseSynchronizer;

import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class testTacticPackAndDatabaseSynchronizer {
	/**
	 * Shared by both tests and never modified by them; fillTacticPack reads it.
	 */
	static TacticPack tacticPackForTest;
	
	DatabaseManager databaseManager;
	
	TacticPackAndDatabaseSynchronizer androidDatabaseSync;
	
	@BeforeClass
	public static void initTest() {
		makeTacticPackTestData();
	}
	
	@Before
	public void beforeTest() {
		// The app's own database, new for every test.
		databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
		androidDatabaseSync = new TacticPackAndDatabaseSynchronizer(databaseManager.openSQLiteDatabase());
	}
	
	@Test
	public void fillTacticPackTest() {
		androidDatabaseSync.fillTacticPack(tacticPackForTest);
		// The synchronizer returns the same pack it was filled with.
		Assert.assertEquals("Tactic 1", androidDatabaseSync.getTacticPackToSync().getCurrentTactic().getName());
	}
	
	@Test
	public void syncToDatabaseTest() {
		androidDatabaseSync.fillTacticPack(tacticPackForTest);
		androidDatabaseSync.syncToDatabase();
		
		// The tactic gets a new row, and its children carry that row's id.
		ArrayList<Tactic> tactics = (ArrayList<Tactic>) DatabaseReaderFactory.createDatabaseReader(
				databaseManager, DatabaseManager.TABLE_TACTIC).queryForList(DatabaseManager.QUERY_GET_TACTIC_BY_CATEGORY_ID + 1);
		// The tactic's last constructor argument and the category id are both 1, so the query by
		// category id 1 finds exactly this row.
		Assert.assertEquals(1, tactics.size());
		Assert.assertEquals("Tactic 1", tactics.get(0).getName());
		int tacticId = tactics.get(0).getId();
		
		databaseManager.setup();
		ArrayList<Scene> scenes = databaseManager.getSceneListByTacticId(tacticId);
		Assert.assertEquals(2, scenes.size());
		Assert.assertEquals("Scene 2", scenes.get(1).getDesc());
		
		// Each location's player index becomes the row id of that player: the ball (index 1)
		// stands at its own positions on both pages.
		ArrayList<PlayerInfo> players = databaseManager.getPlayerInfoByTacticId(tacticId);
		// Two players, each on two pages, give four entries.
		Assert.assertEquals(4, players.size());
		for (PlayerInfo info : players) {
			// The ball is side 2, position 7, so its type is 27; for it, page 0 gives x 25 and
			// page 1 gives 25 + 40 = 65, while the PG gives 20 and 60.
			int expectedX = (info.getPlayerType() == 27 ? 25 : 20) + info.getPage() * 40;
			Assert.assertEquals(expectedX, info.getPlayerPosX());
		}
	}
	
	/**
	 * Category, tactic, players, locations and scenes are built once and shared across tests.
	 */
	private static void makeTacticPackTestData() {
		tacticPackForTest = new TacticPack();
		
		makeCategoryData();
		makeTacticData();
	}
	
	private static void makeCategoryData() {
		Category currentCategory = new Category(1, "Test", "This is for testing");
		
		tacticPackForTest.setCurrentCategory(currentCategory);
	}
	
	private static void makeTacticData() {
		Tactic currentTactic = new Tactic(1, "Tactic 1", "gogo", 1);
		
		tacticPackForTest.setCurrentTactic(currentTactic);
		
		// an offense PG and the ball, each placed on pages 0 and 1
		ArrayList<Player> players = new ArrayList<Player>();
		// Arguments are id, tactic id, side and position; the -1 ids are replaced by row ids
		// during sync.
		players.add(new Player(-1, 1, 0, 0));
		players.add(new Player(-1, 1, 2, 7));
		tacticPackForTest.setPlayerList(players);
		
		LocationArray locations = new LocationArray();
		// The fourth argument is the index into the player list (0 for the PG, 1 for the ball),
		// not a row id.
		locations.add(new Location(-1, 1, 0, 0, 20, 30));
		locations.add(new Location(-1, 1, 0, 1, 25, 35));
		locations.add(new Location(-1, 1, 1, 0, 60, 70));
		locations.add(new Location(-1, 1, 1, 1, 65, 75));
		tacticPackForTest.setLocationList(locations);
		
		ArrayList<Scene> scenes = new ArrayList<Scene>();
		// The third argument is the page, so the two scenes cover pages 0 and 1.
		scenes.add(new Scene(-1, 1, 0, "Scene 1", 0, null));
		scenes.add(new Scene(-1, 1, 1, "Scene 2", 1, null));
		tacticPackForTest.setSceneList(scenes);
	}
}
