/*
 * Drives ActEditor against the database that FirstLaunch seeds from the bundled tactics. Each test
 * opens the editor either on a new tactic or on a seeded one found by name. It then changes the
 * tactic through touches, buttons and dialogs, and presses Save. Results are read back through a
 * fresh TacticPackFactoryWithDB, so the assertions see what reached the tables rather than the
 * editor's objects. The editor's fields CurrentTacticPack, tacticDrawing, Page and CategoryList
 * are read directly to follow its state between clicks.
 */
package nornevik.app.basketballtactics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.render.DrawingObject;
import nornevik.app.basketballtactics.tactic.TacticPack;
import nornevik.app.basketballtactics.tactic.TacticPackFactoryWithDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * ActEditor creates or edits a tactic on the seeded database and saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	DatabaseManager databaseManager;

	@Before
	public void seed() throws Exception {
		// Seeding must come first: open looks tactics up by name, and the editor's categories come
		// from the seeded rows.
		FirstLaunch.run();
		databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
	}

	private ActEditor open(String tacticName) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActEditor.class);
		// With no extra the editor makes a new tactic; with one it loads the tactic with that id.
		if (tacticName != null)
			intent.putExtra("SelectedTacticsId", FirstLaunch.tacticId(tacticName));
		return Robolectric.buildActivity(ActEditor.class, intent).setup().get();
	}

	private TacticPack reload(int tacticId) {
		// A new factory is built each time, so the pack is read from the tables and not from
		// objects the editor still holds.
		return new TacticPackFactoryWithDB(databaseManager).createTacticPackForTacticId(tacticId);
	}

	private static void drag(ActEditor editor, float fromX, float fromY, float toX, float toY) {
		View view = editor.findViewById(R.id.clipboard_view);
		// A single MOVE jumps straight to the target, so the drag ends exactly at (toX, toY).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private static DrawingObject objectAt(ActEditor editor, float x, float y) {
		// Matches on exact float equality, so x and y must be positions as loaded, such as 50 and
		// 170, and not points between.
		for (DrawingObject obj : editor.tacticDrawing.getDrawingList())
			if (obj.getPosX() == x && obj.getPosY() == y)
				return obj;
		throw new AssertionError("no player at " + x + "," + y);
	}

	private static LinearLayout strip(ActEditor editor) {
		// The scroll view's only child is the row of scene buttons: one per page, then "+".
		return (LinearLayout) ((HorizontalScrollView) editor.findViewById(R.id.scrollview)).getChildAt(0);
	}

	private static void type(ActEditor editor, String title, String desc) {
		((EditText) editor.findViewById(R.id.acteditor_title)).setText(title);
		((EditText) editor.findViewById(R.id.acteditor_desc)).setText(desc);
	}

	@Test
	public void newTacticIsCreatedAndSaved() {
		ActEditor editor = open(null);
		// The new tactic is already stored before Save, so its id can be reloaded at once: ten
		// players, one scene, and ten locations for that scene.
		int tacticId = editor.CurrentTacticPack.getCurrentTactic().getId();
		TacticPack stored = reload(tacticId);
		assertEquals(10, stored.getPlayerList().size());
		assertEquals(1, stored.getSceneList().size());
		assertEquals(10, stored.getLocationList().size());
		assertEquals("Enter Tactic Name", ((EditText) editor.findViewById(R.id.acteditor_title)).getText().toString());

		type(editor, "Box Out", "Everyone boxes out");
		// Save writes the title and description and finishes the screen.
		editor.findViewById(R.id.acteditor_btnSave).performClick();
		assertTrue(editor.isFinishing());
		Tactic saved = reload(tacticId).getCurrentTactic();
		assertEquals("Box Out", saved.getName());
		assertEquals("Everyone boxes out", saved.getDesc());
		// with no category chosen and none matching, the first one is taken
		assertEquals(editor.CategoryList.get(0).getId(), saved.getCategoryId());
	}

	@Test
	public void addedSceneWithDragIsSavedWithTheTactic() {
		ActEditor editor = open("Give and Go");
		int tacticId = editor.CurrentTacticPack.getCurrentTactic().getId();
		int categoryId = editor.CurrentTacticPack.getCurrentTactic().getCategoryId();
		assertEquals("Give and Go", ((EditText) editor.findViewById(R.id.acteditor_title)).getText().toString());
		assertEquals(3, strip(editor).getChildCount());

		// "+" copies the last page into a third one and shows it
		strip(editor).getChildAt(2).performClick();
		// Page is zero-based, so the third page is 2 while its button reads "3".
		assertEquals(3, editor.CurrentTacticPack.getSceneList().size());
		assertEquals(2, editor.Page);
		assertEquals("3", ((Button) strip(editor).getChildAt(2)).getText().toString());
		assertEquals("+", ((Button) strip(editor).getChildAt(3)).getText().toString());

		// SF stands at (50,170) on page 2; drag him on the new page
		DrawingObject sf = objectAt(editor, 50, 170);
		drag(editor, 50, 170, 120, 200);
		// The drag moves the very object that objectAt returned, so that object's own x shows the
		// result.
		assertEquals(120f, sf.getPosX(), 0f);
		type(editor, "Give and Go 2", "Now with a third page");
		editor.findViewById(R.id.acteditor_btnSave).performClick();
		assertTrue(editor.isFinishing());

		TacticPack stored = reload(tacticId);
		assertEquals("Give and Go 2", stored.getCurrentTactic().getName());
		assertEquals(categoryId, stored.getCurrentTactic().getCategoryId());
		assertEquals(3, stored.getSceneList().size());
		// Page index 2 is the added page; its 11 locations were written on Save along with the new
		// scene.
		assertEquals(11, stored.getLocationListForPage(2).size());
		Location moved = stored.getLocationForPlayerWithPage(sf.getPlayerId(), 2);
		assertEquals(120, moved.getPlayerPosX());
		assertEquals(200, moved.getPlayerPosY());
		// Page 1, the page it was copied from, keeps its old y of 170, so the drag changed only
		// the new page.
		assertEquals(170, stored.getLocationForPlayerWithPage(sf.getPlayerId(), 1).getPlayerPosY());

		// the viewer shows the third page too
		ActTactic viewer = Robolectric.buildActivity(ActTactic.class, new Intent(editor, ActTactic.class)
				.putExtra("SelectedTacticsId", tacticId)).setup().get();
		// The viewer reads the tactic from the database, and its label stacks page, slash and
		// count on three lines. A count of 3 confirms the new scene was stored.
		assertEquals("1\n/\n3", ((android.widget.TextView) viewer.findViewById(R.id.pagenum)).getText().toString());
	}

	@Test
	public void pageChangesKeepDragsAndRespectBounds() {
		ActEditor editor = open("Give and Go");
		View prev = editor.findViewById(R.id.acteditor_btnPrevScene);
		View next = editor.findViewById(R.id.acteditor_btnNextScene);
		// On the first page Prev is hidden; Next shows because this seeded tactic has two pages.
		assertEquals(View.INVISIBLE, prev.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		DrawingObject sf = objectAt(editor, 50, 170);
		drag(editor, 50, 170, 90, 140);
		// Changing page first writes the drag into the pack for the page being left; the assertion
		// below reads exactly that.
		next.performClick();
		assertEquals(1, editor.Page);
		assertEquals(View.VISIBLE, prev.getVisibility());
		// On the last page Next is hidden and Prev is shown.
		assertEquals(View.INVISIBLE, next.getVisibility());
		// the page that was left keeps the drag in the pack
		assertEquals(90, editor.CurrentTacticPack.getLocationForPlayerWithPage(sf.getPlayerId(), 0).getPlayerPosX());

		prev.performClick();
		assertEquals(0, editor.Page);
		// Returning redraws page 0 from the pack, so the object is back at the dragged x of 90.
		// Page 1, opened next through its button, still has the seeded 50.
		assertEquals(90f, sf.getPosX(), 0f);
		// a scene button shows its page
		strip(editor).getChildAt(1).performClick();
		assertEquals(1, editor.Page);
		assertEquals(50f, sf.getPosX(), 0f);
	}

	@Test
	public void chosenCategoryIsSavedById() {
		ActEditor editor = open("Give and Go");
		int tacticId = editor.CurrentTacticPack.getCurrentTactic().getId();
		editor.findViewById(R.id.acteditor_btncategory).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog lists the two seeded categories in CategoryList order, so item 1 is Defense.
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		assertEquals("Defense", dialog.getListView().getAdapter().getItem(1));
		shadowOf(dialog).clickOnItem(1);

		editor.findViewById(R.id.acteditor_btnSave).performClick();
		// Saving stores the chosen category's row id, not its position in the dialog.
		assertEquals(editor.CategoryList.get(1).getId(), reload(tacticId).getCurrentTactic().getCategoryId());
	}
}
