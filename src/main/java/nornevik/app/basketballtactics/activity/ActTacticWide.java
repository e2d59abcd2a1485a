/*
 * Declares an activity that adds nothing to Activity.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;

public class ActTacticWide extends Activity{
}
