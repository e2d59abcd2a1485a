/*
 * Walks the viewer path on the bundled tactics: the title buttons, first-launch seeding and its
 * one-time flag, the category list, a category's tactics, and paging and playing a tactic. Screens
 * are chained by reading the intent a click started and building the next screen from it. Seeding
 * and play run off the main thread, so tests poll with short sleeps under a time limit. Where a
 * result is posted back to the main thread, the polling also idles the main looper.
 */
package nornevik.app.basketballtactics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.model.TacticWithCategoryInfo;
import nornevik.app.basketballtactics.render.DrawingObject;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTableFactory;
import nornevik.app.basketballtactics.util.ShredPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Title screen, seeding and the category list, a category's tactics, playing a
 * tactic; each started from its intent on the bundled res/raw/tactic.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	private static Intent click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		// getNextStartedActivity removes the intent it returns, so each click is checked against
		// the intent it started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent clickRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertBackToTitle(Activity activity) {
		// Menu item 10 finishes the screen and starts ActTitle with FLAG_ACTIVITY_CLEAR_TOP, so
		// screens above an existing title screen are cleared.
		shadowOf(activity).clickMenuItem(10);
		assertTrue(activity.isFinishing());
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActTitle.class.getName(), it.getComponent().getClassName());
		assertTrue((it.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void titleOpensViewerAndClipboard() {
		ActTitle title = Robolectric.buildActivity(ActTitle.class).setup().get();
		assertEquals(ActCategoryList.class.getName(), click(title, R.id.btnViewer).getComponent().getClassName());
		assertEquals(ActClipboard.class.getName(), click(title, R.id.btnClipboard).getComponent().getClassName());
	}

	@Test
	public void firstLaunchSeedsOnceAndListsCategories() throws Exception {
		ActCategoryList first = FirstLaunch.run();
		// The first launch showed a ProgressDialog while seeding, and it is dismissed once the
		// list is built.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Initializing tactics…", shadowOf(progress).getMessage().toString());
		assertFalse(progress.isShowing());
		// Preference key "0" is true after seeding; the second launch below then shows no dialog
		// and adds no tactics.
		assertTrue(new ShredPrefUtil(first).getBoolean("0", false));

		ListView list = (ListView) first.findViewById(R.id.categorylist);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Defense", ((TextView) row.findViewById(R.id.EditTextCategoryName)).getText().toString());
		assertEquals("Team defense", ((TextView) row.findViewById(R.id.EditTextCategoryDesc)).getText().toString());

		// a row opens the tactics list of that category's row id
		Category defense = (Category) list.getAdapter().getItem(1);
		// The extra carries the row id read from the adapter's Category, not the row's position.
		assertEquals(defense.getId(), clickRow(first, R.id.categorylist, 1).getIntExtra("SelectedCategoryId", -1));

		// the second launch shows the same rows straight away and seeds nothing again
		ShadowDialog.reset();
		ActCategoryList second = Robolectric.buildActivity(ActCategoryList.class).setup().get();
		// Null after the reset means the second launch made no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(2, ((ListView) second.findViewById(R.id.categorylist)).getAdapter().getCount());
		// Three tactics after two launches show the bundled tactics were inserted once.
		assertEquals(3, new DatabaseManager(second).getAllTacticList().size());
	}

	@Test
	public void screenMadeAgainDuringSeedingSeedsOnce() throws Exception {
		// e.g. a rotation: the screen is destroyed and made again before seeding is done, which the
		// test's write lock on the database ensures
		SQLiteDatabase lock = new DatabaseManager(RuntimeEnvironment.getApplication()).openSQLiteDatabase();
		// A write transaction held on another connection blocks the seeding thread, so both
		// screens are made while seeding is still pending.
		lock.beginTransactionNonExclusive();
		// The first screen is created and destroyed before seeding can finish; the second is only
		// created, and seeding goes on once the lock is released.
		ActCategoryList closed = Robolectric.buildActivity(ActCategoryList.class).create().destroy().get();
		ActCategoryList again = Robolectric.buildActivity(ActCategoryList.class).create().get();
		lock.endTransaction();
		// Two categories here and three tactics below mean a single seeding ran for the two
		// screens.
		assertEquals(2, FirstLaunch.waitForList(again).getAdapter().getCount());
		assertEquals(3, new DatabaseManager(closed).getAllTacticList().size());
	}

	@Test
	public void seedingRewritesCategoryIdsToRowIds() throws Exception {
		// a category already in the table shifts the row ids of the seeded ones
		Category other = new Category();
		other.setName("Other");
		DatabaseTableFactory.getDatabaseConnectionWith(new DatabaseManager(RuntimeEnvironment.getApplication()), other).insert();

		FirstLaunch.run();
		// Each tactic must show its own category name: "2-3 Zone" under Defense and the other two
		// under Offense. This holds only if the tactics point at the new row ids.
		for (TacticWithCategoryInfo tactic : new DatabaseManager(RuntimeEnvironment.getApplication()).getAllTacticList())
			assertEquals(tactic.getName().equals("2-3 Zone") ? "Defense" : "Offense", tactic.GetCategoryName());
	}

	@Test
	public void tacticsListShowsCategoryTactics() throws Exception {
		ActCategoryList categories = FirstLaunch.run();
		// Row 0 of the category list is Offense.
		int offenseId = ((Category) ((ListView) categories.findViewById(R.id.categorylist)).getAdapter().getItem(0)).getId();

		ActTacticsList tactics = Robolectric.buildActivity(ActTacticsList.class,
				new Intent(categories, ActTacticsList.class).putExtra("SelectedCategoryId", offenseId)).setup().get();
		// The heading is the category's name followed by "Tactic List".
		assertEquals("Offense Tactic List", ((TextView) tactics.findViewById(R.id.tactic_list_text)).getText().toString());
		ListView list = (ListView) tactics.findViewById(R.id.tacticslist);
		// Offense holds two of the three seeded tactics, with "Give and Go" in row 1.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Give and Go", ((TextView) row.findViewById(R.id.EditTextTacticName)).getText().toString());

		// Tapping a tactic row passes that tactic's id as SelectedTacticsId.
		assertEquals(FirstLaunch.tacticId("Give and Go"),
				clickRow(tactics, R.id.tacticslist, 1).getIntExtra("SelectedTacticsId", -1));
		assertBackToTitle(tactics);
	}

	private static boolean atPage(ActTactic tactic, int page) {
		// Every drawn object must sit within half a unit of its whole-number location on the page,
		// so float screen positions still match the stored ones.
		LocationArray locations = tactic.CurrentTacticPack.getLocationListForPage(page);
		for (DrawingObject obj : tactic.tacticDrawing.getDrawingList()) {
			Location location = locations.getByPlayerId(obj.getPlayerId());
			if (Math.abs(location.getPlayerPosX() - obj.getPosX()) > 0.5f
					|| Math.abs(location.getPlayerPosY() - obj.getPosY()) > 0.5f)
				return false;
		}
		return true;
	}

	private static String text(ActTactic tactic, int id) {
		return ((TextView) tactic.findViewById(id)).getText().toString();
	}

	private static void assertButtons(ActTactic tactic, int prev, int next, int play) {
		assertEquals(prev, tactic.findViewById(R.id.acttactic_btnPrevScene).getVisibility());
		assertEquals(next, tactic.findViewById(R.id.acttactic_btnNextScene).getVisibility());
		assertEquals(play, tactic.findViewById(R.id.acttactic_btnPlayStop).getVisibility());
	}

	@Test
	public void tacticPagesThroughNextPrevAndPlay() throws Exception {
		FirstLaunch.run();
		ActTactic tactic = Robolectric.buildActivity(ActTactic.class, new Intent(RuntimeEnvironment.getApplication(),
				ActTactic.class).putExtra("SelectedTacticsId", FirstLaunch.tacticId("Pick and Roll"))).setup().get();
		assertEquals("Pick and Roll", text(tactic, R.id.acttactic_title));
		assertEquals("PG brings the ball up; C comes to set the screen", text(tactic, R.id.acttactic_desc));
		// The label stacks current page, slash and page count on three lines.
		assertEquals("1\n/\n3", text(tactic, R.id.pagenum));
		// All 11 drawn objects are checked against page 0 by atPage.
		assertEquals(11, tactic.tacticDrawing.getDrawingList().size());
		assertTrue(atPage(tactic, 0));
		// On the first of three pages only Prev is hidden.
		assertButtons(tactic, View.INVISIBLE, View.VISIBLE, View.VISIBLE);

		tactic.findViewById(R.id.acttactic_btnNextScene).performClick();
		assertEquals("C sets the screen at the top", text(tactic, R.id.acttactic_desc));
		assertEquals("2\n/\n3", text(tactic, R.id.pagenum));
		assertTrue(atPage(tactic, 1));
		assertButtons(tactic, View.VISIBLE, View.VISIBLE, View.VISIBLE);

		// Play hides the buttons and moves every object, the ball too, over the frames to page 3
		tactic.findViewById(R.id.acttactic_btnPlayStop).performClick();
		// All three buttons are hidden while the animation runs.
		assertButtons(tactic, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
		// the frames run on their own thread; only then does the main thread show the next page
		long end = System.currentTimeMillis() + 10000;
		// The objects reach page 3's positions from the frame thread without the main looper, so
		// this loop only sleeps. Both loops share one ten-second end time.
		while (!atPage(tactic, 2) && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertTrue(atPage(tactic, 2));
		// The label still reads page 2 until the main looper runs what play posted after its last
		// frame, so this loop idles the looper.
		while (text(tactic, R.id.pagenum).startsWith("2") && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("3\n/\n3", text(tactic, R.id.pagenum));
		assertEquals("PG drives off the screen, C rolls to the basket", text(tactic, R.id.acttactic_desc));
		// On the last page Next and Play are hidden, leaving only Prev.
		assertButtons(tactic, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);

		// Prev from page 3 places the objects at page 2's positions at once, without playing.
		tactic.findViewById(R.id.acttactic_btnPrevScene).performClick();
		assertEquals("2\n/\n3", text(tactic, R.id.pagenum));
		assertTrue(atPage(tactic, 1));
		assertBackToTitle(tactic);
	}
}
