/*
 * Base class of the drawing screens; it adds nothing to Activity.
 */
package nornevik.app.basketballtactics.activity;

import android.app.Activity;

public class GraphicsActivity extends Activity {
}
