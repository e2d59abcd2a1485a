package nornevik.app.basketballtactics.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.model.TacticWithCategoryInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the app's first launch of ActCategoryList, which seeds the database from
 * res/raw/tactic.xml on a background thread, run until its list is shown.
 */
public class FirstLaunch {
	public static ActCategoryList run() throws InterruptedException {
		ActCategoryList activity = Robolectric.buildActivity(ActCategoryList.class).setup().get();
		waitForList(activity);
		return activity;
	}

	/** Runs the main looper until the screen's seeding thread has had its list built. */
	public static ListView waitForList(ActCategoryList activity) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.categorylist);
		long end = System.currentTimeMillis() + 30000;
		while (list.getAdapter() == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	/** The id of the seeded tactic with this name, read through the app's own query. */
	public static int tacticId(String name) {
		for (TacticWithCategoryInfo tactic : new DatabaseManager(RuntimeEnvironment.getApplication()).getAllTacticList())
			if (tactic.getName().equals(name))
				return tactic.getId();
		throw new AssertionError("no tactic " + name);
	}
}
