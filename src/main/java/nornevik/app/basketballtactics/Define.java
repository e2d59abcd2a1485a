package nornevik.app.basketballtactics;

import android.os.Environment;

/**
 * Constants shared by the screens.
 */
public class Define {
	/**
	 * Folder of the user's tactic files on external storage; ActFileBrowser starts there.
	 */
	public static final String PATH_USER_TACTIC =
		Environment.getExternalStorageDirectory().getAbsolutePath() + "/BasketballTactics";
}
