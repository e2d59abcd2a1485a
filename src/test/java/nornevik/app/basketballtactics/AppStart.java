/*
 * The start: launches the activity that the manifest's launcher intent resolves to, draws its
 * window into target/start.png and prints that file's path. Run it with the README's start command.
 */
package nornevik.app.basketballtactics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is resolved from the manifest rather than named here, so the start
		// follows whichever screen the manifest marks as the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		Class<? extends Activity> screen =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() creates, starts, resumes and shows the activity. That lays out the window, so
		// the decor view has a size before it is drawn.
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. With native graphics mode, drawing onto
		// it yields the real pixels of the whole window.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/start.png");
		// PNG is lossless, so the quality of 100 has no effect. The relative path resolves against
		// the working directory the test runs in.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
