package nornevik.app.basketballtactics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.render.ClipboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Strokes drawn with a finger over the full court, with the colour, line type, undo and
 * clear menu items; checked on the pixels that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipboardTest {
	static final int COURT = 0xFFC8925A;
	static final int ORANGE = 0xFFFFA852;

	ActClipboard clipboard;
	View board;

	@Before
	public void open() {
		clipboard = Robolectric.buildActivity(ActClipboard.class).setup().get();
		board = clipboard.findViewById(R.id.clipboard_view);
	}

	/** A horizontal stroke at height y from x 40 to 280. */
	private void stroke(float y) {
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, y, 0));
		for (int x = 60; x <= 280; x += 20)
			board.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, y, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 280, y, 0));
	}

	/** What the window shows of the board, drawn as its parent draws it. */
	private Bitmap screen() {
		View content = clipboard.findViewById(android.R.id.content);
		Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		content.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** How many pixels of the row y, from x 60 to 260, have this colour. */
	private static int count(Bitmap bitmap, int y, int color) {
		int n = 0;
		for (int x = 60; x <= 260; x++)
			if (bitmap.getPixel(x, y) == color)
				n++;
		return n;
	}

	private void pickColour(int swatch) {
		shadowOf(clipboard).clickMenuItem(20);
		Dialog picker = ShadowDialog.getLatestDialog();
		((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(swatch).performClick();
		assertFalse(picker.isShowing());
	}

	@Test
	public void strokeStaysOnTheCourt() {
		stroke(100);
		Bitmap shown = screen();
		assertEquals(201, count(shown, 100, ORANGE));
		assertEquals(201, count(shown, 200, COURT));

		// the drawing in bitmap form holds the stroke without the court
		Bitmap drawing = ((ClipboardView) board).getPathInBitmapForm();
		assertEquals(201, count(drawing, 100, ORANGE));
		assertEquals(Color.TRANSPARENT, drawing.getPixel(150, 200));
	}

	@Test
	public void pickedColourAppliesToLaterStrokesOnly() {
		stroke(100);
		pickColour(2);
		stroke(200);
		Bitmap shown = screen();
		assertEquals(201, count(shown, 100, ORANGE));
		assertEquals(201, count(shown, 200, Color.RED));
	}

	@Test
	public void lineTypeDotsAndSolidifiesLaterStrokes() {
		shadowOf(clipboard).clickMenuItem(21);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		stroke(100);
		shadowOf(clipboard).clickMenuItem(21);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		stroke(200);
		Bitmap shown = screen();
		int dotted = count(shown, 100, ORANGE);
		assertTrue(dotted > 60 && dotted < 180);
		assertTrue(count(shown, 100, COURT) > 20);
		assertEquals(201, count(shown, 200, ORANGE));
	}

	@Test
	public void undoRemovesLastStrokeAndClearRemovesAll() {
		// undo with no stroke does nothing
		shadowOf(clipboard).clickMenuItem(22);
		stroke(100);
		stroke(200);
		shadowOf(clipboard).clickMenuItem(22);
		Bitmap shown = screen();
		assertEquals(201, count(shown, 100, ORANGE));
		assertEquals(201, count(shown, 200, COURT));

		stroke(200);
		shadowOf(clipboard).clickMenuItem(23);
		shown = screen();
		assertEquals(201, count(shown, 100, COURT));
		assertEquals(201, count(shown, 200, COURT));
	}
}
