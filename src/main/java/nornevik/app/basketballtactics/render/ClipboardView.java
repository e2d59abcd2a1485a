/*
 * Lets the user sketch strokes over a court picture. Touch down, move and up build a smoothed path
 * that is shown live. On release, the path and a copy of the current paint join two parallel lists
 * that onDraw replays above the court. SetSize and SetPaint must run before the first draw or
 * touch release, since onDraw and touch_end use the bitmap and paint they set. Cancel drops the
 * newest stroke, clear drops all of them, and getPathInBitmapForm renders the strokes into a new
 * bitmap.
 */
package nornevik.app.basketballtactics.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import nornevik.app.basketballtactics.R;

import java.util.ArrayList;

public class ClipboardView extends SurfaceView implements SurfaceHolder.Callback {

	private static final int DRAW_MODE = 1;

	private static final int ERASE_MODE = 2;

	private int Mode = DRAW_MODE;

	private Path CurrentLinePath = new Path();

	/**
	 * Stroke i is drawn with paint i in PaintObjList; every add and remove touches both lists to
	 * keep them aligned.
	 */
	private ArrayList<Path> LinePathList;

	private ArrayList<Paint> PaintObjList;

	private Path LinePath;

	private Paint PaintObj;

	private Paint BitmapPaint = new Paint(Paint.DITHER_FLAG);

	private Bitmap BitmapObj;

	private Canvas CanvasObj;

	private Bitmap CourtBmp;

	private float FX;

	private float FY;

	private Paint PaintErase;

	/**
	 * A move shorter than this many pixels on both axes is skipped, which keeps tiny jitters from
	 * adding curve segments.
	 */
	private static final float TOUCH_TOLERANCE = 4;

	private Paint CurrentPaintObj;
	

	public ClipboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A SurfaceView skips onDraw unless told otherwise, which would hide the court and strokes.
		setWillNotDraw(false);

		CourtBmp = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fullcourt);
		PaintErase = new Paint();
		PaintErase.setAntiAlias(true);
		PaintErase.setDither(true);
		PaintErase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		LinePathList = new ArrayList<Path>();
		PaintObjList = new ArrayList<Paint>();
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {

	}

	/**
	 * Each call rescales the court image from its current, already scaled copy, not from the
	 * original resource.
	 */
	public void SetSize(int w, int h) {
		BitmapObj = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		CanvasObj = new Canvas(BitmapObj);
		CourtBmp = Bitmap.createScaledBitmap(CourtBmp, w, h, true);
	}

	public void SetPaint(Paint paintobj) {
		CurrentPaintObj = paintobj;
	}

	/**
	 * Does nothing before SetSize has created the canvas, and it leaves a stroke in progress
	 * untouched.
	 */
	public void clear() {
		if (CanvasObj != null) {
			LinePathList.clear();
			PaintObjList.clear();
			invalidate();
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(CourtBmp, 0, 0, BitmapPaint);
		canvas.drawBitmap(BitmapObj, 0, 0, BitmapPaint);
		canvas.drawPath(CurrentLinePath, CurrentPaintObj);
		for (int i = 0; i < LinePathList.size(); i++) {
			Path p = LinePathList.get(i);
			canvas.drawPath(p, PaintObjList.get(i));
		}
	}

	private void touch_start(float x, float y) {
		CurrentLinePath.reset();
		CurrentLinePath.moveTo(x, y);
		FX = x;
		FY = y;
		// Each stroke gets a fresh Path, so stored strokes are not changed when the live path is
		// reset and reused.
		LinePath = new Path();
		LinePath.moveTo(x, y);
	}

	private void touch_move(float x, float y) {
		float dx = Math.abs(x - FX);
		float dy = Math.abs(y - FY);
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			// The curve uses the last point as its control and ends at the midpoint: from (10,10),
			// a touch at (20,14) ends the curve at (15,12).
			CurrentLinePath.quadTo(FX, FY, (x + FX) / 2, (y + FY) / 2);
			LinePath.quadTo(FX, FY, (x + FX) / 2, (y + FY) / 2);
			FX = x;
			FY = y;
		}
	}

	private void touch_end() {
		CurrentLinePath.lineTo(FX, FY);
		LinePath.lineTo(FX, FY);
		LinePathList.add(LinePath);
		CurrentLinePath.reset();
		// Copying the paint means a later SetPaint does not recolour strokes that are already
		// stored.
		PaintObj = new Paint();
		PaintObj.set(CurrentPaintObj);
		PaintObjList.add(PaintObj);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			touch_start(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:

			touch_move(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			touch_end();
			invalidate();
			break;
		}

		// Returning true claims the gesture, so the later move and up events keep arriving.
		return true;
	}

	/**
	 * The strokes live only in the path lists, so they are drawn onto a copy of the off-screen
	 * bitmap, which onDraw keeps blank.
	 */
	public Bitmap getPathInBitmapForm() {
		Bitmap bitmap = BitmapObj.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < LinePathList.size(); i++) {
			canvas.drawPath(LinePathList.get(i), PaintObjList.get(i));
		}
		return bitmap;
	}
	
	public void Cancel() {
		if (LinePathList.size() > 0 ) {
			int iIndex = LinePathList.size();
			LinePathList.remove(iIndex-1);
			PaintObjList.remove(iIndex-1);
			invalidate();
		}
	}
}
