/*
 * Starts each screen by explicit intent and reads its outcome from its widgets, files or result.
 * Helpers flatten a widget's state into one string so a whole state is checked in a single
 * assertion. The file browser's entries become text such as "../ break.xml plays/ zone.xml", and a
 * scene strip becomes its button labels joined, such as "123". The file browser test builds its
 * own folder and files first; the category form test needs the seeded database.
 */
package nornevik.app.basketballtactics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import nornevik.app.basketballtactics.Define;
import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.filebrowser.FileBrowser;
import nornevik.app.basketballtactics.filebrowser.IconifiedText;
import nornevik.app.basketballtactics.testexample.ActEditorTest;
import nornevik.app.basketballtactics.testexample.ActHorizontalTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens that nothing in the app opens, each started by its explicit intent.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	private static String entries(ActFileBrowser browser) {
		ListAdapter adapter = browser.getListView().getAdapter();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			IconifiedText entry = (IconifiedText) adapter.getItem(i);
			// An entry whose icon was made from R.drawable.folder gets a trailing slash, so
			// folders and files differ in one string; trim drops the final space.
			names.append(entry.getText()).append(shadowOf(entry.getIcon()).getCreatedFromResId() == R.drawable.folder ? "/ " : " ");
		}
		return names.toString().trim();
	}

	private static void tap(ActFileBrowser browser, int position) {
		ListView list = browser.getListView();
		// The row view is built through the adapter so the click carries a real view; the position
		// is passed as the id too.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void fileBrowserBrowsesAndReturnsPickedFile() throws Exception {
		File home = new File(Define.PATH_USER_TACTIC);
		// The folder and files go under Define.PATH_USER_TACTIC, where the browser starts; mkdirs
		// also creates that folder if it is absent.
		new File(home, "plays").mkdirs();
		new File(home, "zone.xml").createNewFile();
		new File(home, "break.xml").createNewFile();

		ActFileBrowser browser = Robolectric.buildActivity(ActFileBrowser.class).setup().get();
		// A ".." entry heads the list, followed by the folder and files sorted by name.
		assertEquals("../ break.xml plays/ zone.xml", entries(browser));
		// Position 2 is the plays folder. Tapping it lists that empty folder, which holds only
		// "..", and the slash is removed so the check ignores that entry's icon.
		tap(browser, 2);
		assertEquals("..", entries(browser).replace("/", ""));
		tap(browser, 0);
		assertEquals("../ break.xml plays/ zone.xml", entries(browser));

		// Position 3 is zone.xml. Tapping a file finishes the screen with RESULT_OK and the file's
		// absolute path as SelectedFilePath.
		tap(browser, 3);
		assertTrue(browser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
		assertEquals(new File(home, "zone.xml").getAbsolutePath(),
				shadowOf(browser).getResultIntent().getStringExtra("SelectedFilePath"));
	}

	@Test
	public void fileBrowserStaysAtRoot() {
		FileBrowser browser = new FileBrowser("/", RuntimeEnvironment.getApplication().getResources());
		// "/" has no parent, so going up stays there, and the list does not begin with "..".
		browser.upOneLevel();
		assertEquals("/", browser.getCurrentDirectory().getAbsolutePath());
		assertNotEquals("..", browser.getDirectoryEntries().get(0).getText());
	}

	@Test
	public void testActivityAddsCategory() throws Exception {
		FirstLaunch.run();
		// The form stores a category with the typed name and the fixed description "for test".
		TestActivity form = Robolectric.buildActivity(TestActivity.class).setup().get();
		((EditText) form.findViewById(R.id.category_title_input)).setText("Fast Break");
		form.findViewById(R.id.category_title_input_done).performClick();
		assertTrue(form.isFinishing());

		ListView list = (ListView) Robolectric.buildActivity(ActCategoryList.class).setup().get().findViewById(R.id.categorylist);
		// The new category is read from a freshly opened category list, where it is the last row,
		// after the seeded ones.
		Category added = (Category) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
		assertEquals("Fast Break", added.getName());
		assertEquals("for test", added.getDesc());
	}

	private static String strip(ViewGroup row) {
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++)
			labels.append(((Button) row.getChildAt(i)).getText());
		return labels.toString();
	}

	@Test
	public void sceneStripAddsRemovesAndShowsScenes() {
		ActHorizontalTest screen = Robolectric.buildActivity(ActHorizontalTest.class).setup().get();
		ViewGroup row = (ViewGroup) ((HorizontalScrollView) screen.findViewById(R.id.scrollview)).getChildAt(0);
		// The strip starts with one scene button, and each Add appends the next number.
		assertEquals("1", strip(row));
		screen.findViewById(R.id.btn_Add).performClick();
		screen.findViewById(R.id.btn_Add).performClick();
		assertEquals("123", strip(row));
		row.getChildAt(1).performClick();
		// Tapping the second button shows scene 2 in the number label.
		assertEquals("2", ((TextView) screen.findViewById(R.id.text_sceneNum)).getText().toString());
		// Three Minus clicks on three scenes still leave the first button.
		for (int i = 0; i < 3; i++)
			screen.findViewById(R.id.btn_Minus).performClick();
		assertEquals("1", strip(row));
	}

	@Test
	public void drawerListenersSetHandleImage() {
		ActEditorTest screen = Robolectric.buildActivity(ActEditorTest.class).setup().get();
		ViewGroup row = (ViewGroup) ((HorizontalScrollView) screen.findViewById(R.id.scrollviewtest)).getChildAt(0);
		assertEquals("1", strip(row));
		SlidingDrawer drawer = (SlidingDrawer) screen.findViewById(R.id.SlidingDrawer);
		Button handle = (Button) screen.findViewById(R.id.slideHandleButton);
		drawer.open();
		assertTrue(drawer.isOpened());
		assertEquals(R.drawable.icon, shadowOf(handle.getBackground()).getCreatedFromResId());
		// Clearing the background makes the check after close show that the close listener set the
		// image again, not that it stayed from opening.
		handle.setBackground(null);
		drawer.close();
		assertFalse(drawer.isOpened());
		assertEquals(R.drawable.icon, shadowOf(handle.getBackground()).getCreatedFromResId());
	}

	@Test
	public void wideTacticScreenStarts() {
		// Only checks that the screen starts and does not finish itself.
		assertFalse(Robolectric.buildActivity(ActTacticWide.class).setup().get().isFinishing());
	}
}
