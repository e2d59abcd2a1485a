/*
 * Two Robolectric tests of the activity.model classes. The first seeds the database with
 * FirstLaunch.run, opens it through DatabaseManager, and checks AllCategoryList,
 * TacticListForCategory and TacticInformation against seeded rows. The second builds players,
 * locations and scenes by hand and drives TacticManager through a page change, a position refresh
 * and a sync back into the locations.
 */
package nornevik.app.basketballtactics.activity.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.activity.FirstLaunch;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.render.DrawingObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loaders of activity.model on the seeded database, and TacticManager's
 * drawing positions.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

	@Test
	public void loadersReadTheSeededTables() throws Exception {
		// Seeding comes first so that the loaders below find the categories, tactics, scenes and
		// players they are checked against.
		FirstLaunch.run();
		SQLiteDatabase database = new DatabaseManager(RuntimeEnvironment.getApplication()).openSQLiteDatabase();

		AllCategoryList categories = new AllCategoryList();
		categories.initCategoryList(database);
		// Defense is expected at index 1 of the loaded category list, and its id feeds the tactic
		// loader next.
		assertEquals("Defense", categories.getCategoryList().get(1).getName());

		TacticListForCategory tactics = new TacticListForCategory();
		tactics.initTacticList(database, categories.getCategoryList().get(1).getId());
		assertEquals("2-3 Zone", tactics.getTacticList().get(0).getName());
		// A fresh instance is used so the unknown-id case cannot inherit the list that was just
		// loaded.
		tactics = new TacticListForCategory();
		tactics.initTacticList(database, 999);
		// For a category id with no tactics, the loader leaves the list null rather than empty.
		assertNull(tactics.getTacticList());

		TacticInformation information = new TacticInformation();
		information.init(database, FirstLaunch.tacticId("2-3 Zone"));
		assertEquals(2, information.SceneListForTactic.size());
		assertEquals("Ball to the wing: the zone shifts over", information.SceneListForTactic.get(1).getDesc());
		// 22 is 11 players times the 2 scenes checked above, the same per-page count of 11 that
		// DatabaseManagerTest uses.
		assertEquals(22, information.PlayerListForTactic.size());
	}

	@Test
	public void tacticManagerPositionsAndSyncsDrawings() {
		// Both players sit on side 0 or 1 and use positions 4 and 9, as the icon assertions below
		// rely on.
		ArrayList<Player> players = new ArrayList<Player>();
		players.add(new Player(7, 1, 0, 4));
		players.add(new Player(8, 1, 1, 9));
		ArrayList<Location> locations = new ArrayList<Location>();
		// Locations cover players 7 and 8 on pages 0 and 1, with ids 1 to 4 and x values 10, 30,
		// 50 and 70, so every page and player pairing can be traced.
		locations.add(new Location(1, 1, 0, 7, 10, 20));
		locations.add(new Location(2, 1, 0, 8, 30, 40));
		locations.add(new Location(3, 1, 1, 7, 50, 60));
		locations.add(new Location(4, 1, 1, 8, 70, 80));
		ArrayList<Scene> scenes = new ArrayList<Scene>();
		scenes.add(new Scene());
		scenes.add(new Scene());

		TacticManager manager = new TacticManager(new Tactic(), locations, scenes, players);
		assertEquals(2, manager.getTotalPage());
		// The same drawing objects are reused after the page change, so this list reflects later
		// updates without fetching it again.
		ArrayList<DrawingObject> drawings = manager.getDrawingList();
		// side 0 position 4 is the offense center; an unknown position falls back to SG
		assertEquals(R.drawable.player_icon_c, drawings.get(0).getResId());
		assertEquals(R.drawable.def_player_icon_sg, drawings.get(1).getResId());

		// incrPage only moves the page; setDrawingPosition then copies page 1's locations onto the
		// drawings.
		manager.incrPage();
		manager.setDrawingPosition();
		// Drawing 1 is player 8, whose page-1 location has id 4 and x 70.
		assertEquals(70f, drawings.get(1).getPosX(), 0f);
		assertEquals(3, drawings.get(0).getLocationId());

		drawings.get(0).setPosX(55.7f);
		manager.syncLocation();
		// 55.7 becomes 55 because locations hold whole numbers, and only location 3 (page 1,
		// player 7) changes.
		assertEquals(55, locations.get(2).getPlayerPosX());
		// Location 1 is on page 0, which is no longer current, so it keeps x 10.
		assertEquals(10, locations.get(0).getPlayerPosX());
	}
}
