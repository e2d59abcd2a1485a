/*
 * Provides a freehand drawing board that draws with a shared stroke paint on a ClipboardView.
 * onCreate builds the draw and erase paints and hands the draw paint and the display size to the
 * view. The options menu and button listeners change the draw paint's color through DlgColorPicker
 * and its dash pattern through a dialog, or ask the view to undo its last stroke or clear
 * everything. The activity is its own color callback, so a chosen color is written straight into
 * PaintDraw. saveBitmapToFile writes the view's drawing out as a PNG.
 */
package nornevik.app.basketballtactics.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.dialog.DlgColorPicker;
import nornevik.app.basketballtactics.render.ClipboardView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActClipboard extends GraphicsActivity implements
/* implement interface OnColorChangedListener for ColorPicker dialog */
		DlgColorPicker.OnColorChangedListener {
	/**
	 * PaintDraw strokes are 4 px wide; PaintErase is 10 px wide and uses CLEAR transfer mode,
	 * which sets the pixels it covers to fully transparent instead of painting a color.
	 */
	private Paint PaintDraw;
	private Paint PaintErase;
	private MaskFilter Emboss;
	private MaskFilter Blur;

	private ClipboardView clipboardview;

	/**
	 * Both fields hold the activity itself, because inside the anonymous listeners "this" would
	 * refer to the listener rather than to the Context and color callback that DlgColorPicker
	 * needs.
	 */
	Context ContextThis;
	DlgColorPicker.OnColorChangedListener Listener;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextThis = this;
		Listener = this;
		setContentView(R.layout.actclipboard);

		clipboardview = (ClipboardView) findViewById(R.id.clipboard_view);

		PaintDraw = new Paint();
		PaintDraw.setAntiAlias(true);
		PaintDraw.setDither(true);
		PaintDraw.setStyle(Paint.Style.STROKE);
		PaintDraw.setStrokeJoin(Paint.Join.ROUND);
		PaintDraw.setStrokeCap(Paint.Cap.ROUND);
		PaintDraw.setStrokeWidth(4);
		PaintDraw.setColor(0xFFFFA852);

		PaintErase = new Paint();
		PaintErase.setAntiAlias(true);
		PaintErase.setDither(true);
		PaintErase.setStyle(Paint.Style.STROKE);
		PaintErase.setStrokeJoin(Paint.Join.ROUND);
		PaintErase.setStrokeCap(Paint.Cap.ROUND);
		PaintErase.setStrokeWidth(10);
		PaintErase.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.CLEAR));

		// The emboss filter takes a light direction, ambient level, specular value and blur
		// radius; the blur filter has an 8 px radius with NORMAL style.
		Emboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);

		Blur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);

		clipboardview.SetPaint(PaintDraw);
		/* Get view Size */
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The deprecated Display getters return the whole display size in pixels, not the view's
		// own measured size.
		@SuppressWarnings("deprecation")
		int width = wm.getDefaultDisplay().getWidth();
		@SuppressWarnings("deprecation")
		int height = wm.getDefaultDisplay().getHeight();
		clipboardview.SetSize(width, height);
	}

	private View.OnClickListener ClearBtnListner = new View.OnClickListener() {
		public void onClick(View v) {
			// clear view's paths
			clipboardview.clear();
		}
	};

	/**
	 * Passing -1 to setSingleChoiceItems opens the dialog with no item preselected.
	 */
	private View.OnClickListener LineTypeBtnListner = new View.OnClickListener() {
		public void onClick(View v) {
			String[] strItmes = { getString(R.string.solid_line),
					getString(R.string.dotted_line) };
			new AlertDialog.Builder(ActClipboard.this)
					.setIcon(R.drawable.icon)
					.setTitle(getString(R.string.line_type))
					.setSingleChoiceItems(strItmes, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int iLineType) {
									// A DashPathEffect interval of {10, 0} draws 10 px with no
									// gap, giving a solid line, while {10, 10} alternates 10 px
									// drawn and 10 px skipped.
									if (iLineType == 0) {
										PaintDraw.setPathEffect(new DashPathEffect(
												new float[] { 10, 0 }, 0));
									} else if (iLineType == 1) {
										PaintDraw.setPathEffect(new DashPathEffect(
												new float[] { 10, 10 }, 0));
									}
									dialog.dismiss();
								}
							}).show();
		}
	};

	private View.OnClickListener CancelBtnListener = new View.OnClickListener() {
		public void onClick(View v) {
			clipboardview.Cancel();
		}
	};

	/**
	 * PaintDraw is handed to the view again before the picker opens, and the picker starts from
	 * the paint's current color.
	 */
	private View.OnClickListener ColorBtnListner = new View.OnClickListener() {
		public void onClick(View v) {
			// Set paint to clipboardview
			clipboardview.SetPaint(PaintDraw);
			// Call ColorPicker diaglog
			new DlgColorPicker(ContextThis, Listener, PaintDraw.getColor())
					.show();
		}
	};

	/**
	 * DlgColorPicker calls this with the chosen ARGB color, which replaces the stroke color for
	 * strokes drawn from then on.
	 */
	public void colorChanged(int color) {
		// Set paint color with the color that user selected from ColorPicker
		// diaglog
		PaintDraw.setColor(color);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first keeps items from piling up if the menu is built again; getItem(0) to
		// getItem(3) rely on the items sitting in the order they were added.
		menu.clear();
		menu.add(0, 20, 0, R.string.menu_line_color);
		menu.getItem(0).setIcon(R.drawable.ic_menu_line_color);

		menu.add(1, 21, 0, R.string.menu_line_type);
		menu.getItem(1).setIcon(R.drawable.ic_menu_line_type);

		menu.add(2, 22, 0, R.string.menu_cancel);
		menu.getItem(2).setIcon(R.drawable.ic_menu_line_undo);

		menu.add(3, 23, 0, R.string.menu_clear);
		menu.getItem(3).setIcon(R.drawable.ic_menu_clear);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The ids 20 to 23 must match those given to menu.add: 20 picks a color, 21 picks the line
		// type, 22 undoes through Cancel and 23 clears the board.
		switch (item.getItemId()) {
		case 20:
			// Set paint to clipboardview
			clipboardview.SetPaint(PaintDraw);
			// Call ColorPicker diaglog
			new DlgColorPicker(ContextThis, Listener, PaintDraw.getColor())
					.show();
			break;

		case 21:
			String[] strItmes = { getString(R.string.solid_line),
					getString(R.string.dotted_line) };
			new AlertDialog.Builder(ActClipboard.this)
					.setIcon(R.drawable.icon)
					.setTitle(getString(R.string.line_type))
					.setSingleChoiceItems(strItmes, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int iLineType) {
									if (iLineType == 0) {
										PaintDraw.setPathEffect(new DashPathEffect(
												new float[] { 10, 0 }, 0));
									} else if (iLineType == 1) {
										PaintDraw.setPathEffect(new DashPathEffect(
												new float[] { 10, 10 }, 0));
									}
									dialog.dismiss();
								}
							}).show();
			break;
		case 22:
			clipboardview.Cancel();
			break;
		case 23:
			clipboardview.clear();
			break;
		}

		// Handled items still go on to the superclass, which returns false unless GraphicsActivity
		// overrides it.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The view's drawing is compressed as PNG, where the quality argument of 100 has no effect
	 * because PNG is lossless.
	 */
	private void saveBitmapToFile() {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream("/sdcard/temp.png");
			clipboardview.getPathInBitmapForm().compress(
					Bitmap.CompressFormat.PNG, 100, fos);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// The stream is flushed and closed only if it was opened, since a
			// FileNotFoundException leaves fos null.
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
