/*
 * Draws a half-court bitmap on a SurfaceView, places each DrawingObject's icon on it, and lets the
 * user drag those icons by touch when touch is enabled. Positions are stored in units of a
 * 320-px-wide screen. They are multiplied by ResolutionCal for drawing and divided by it for
 * touches. Callers must call setDrawingList before any drawing, and startDraw to register the
 * surface callback; surfaceCreated then paints the first frame through updateDisplay. onTouchEvent
 * picks the object under a press, moves it on each drag event and repaints, writing positions
 * straight into the shared list.
 */
package nornevik.app.basketballtactics.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import nornevik.app.basketballtactics.R;

import java.util.ArrayList;

public class TacticsView extends SurfaceView implements SurfaceHolder.Callback{
	/**
	 * Holds the caller's list itself, so positions changed by a drag are visible to whoever passed
	 * it in.
	 */
	ArrayList<DrawingObject> DrawingList;
	Paint paint;
	Context mContext;
	Canvas canvas;
	private Bitmap CourtImage = null;
	
	/**
	 * Reference width in pixels that stored positions are expressed in.
	 */
	private final float HDPI_RESOLUTION_WIDTH = 320;
	/**
	 * TouchedX and TouchedY hold the last touch in view pixels; TouchFlag is true between a press
	 * and its release and turns on the second drawing pass in updateDisplay.
	 */
	float TouchedX;
	float TouchedY;
	boolean TouchFlag;
	
	Resources res;
	float canvasBackgroudImageLeft;
	/**
	 * Screen width divided by 320; on a 480-px-wide screen it is 1.5, so a stored x of 100 is
	 * drawn at 150.
	 */
	private float ResolutionCal;
	/**
	 * Index in DrawingList of the object being dragged, or -1 when none is.
	 */
	int MovingPlayerIndex;
	
	Bitmap  DefensePlayerPG, DefensePlayerSG, DefensePlayerSF, DefensePlayerPF, DefensePlayerF,
	DefensePlayerG, DefensePlayerC, OffensePlayerC, OffencePlayerPG, OffencePlayerSG,
	OffencePlayerSF, OffencePlayerPF, OffencePlayerF, OffencePlayerG;
	
	String shownMsg;
	
	/**
	 * Half the width and height in pixels of the hit box around each object, set by initBitmap
	 * from one icon's size.
	 */
	int xBound = 0;
	int yBound = 0;
	
	boolean isTouchable = false;
	
	int TopBasePos;
	public TacticsView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Read once here and subtracted from every touch y in onTouchEvent.
		TopBasePos = this.getTop();
		
		mContext = context;
		paint = new Paint();
		paint.setColor(Color.BLACK);
		Log.d("BasketBall Tactics", "call TacticsView creator");
		
		TouchFlag = false;

	    // get resources object
	    res = context.getResources();
	    
	    initBitmap();    
	    
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    ResolutionCal = wm.getDefaultDisplay().getWidth()/HDPI_RESOLUTION_WIDTH;	
	    
		CourtImage = BitmapFactory.decodeResource(res, R.drawable.halfcourt);
		
		// Centers the court horizontally: a 480-px screen and a 400-px court give a left edge of
		// 40, while the top is always 0.
		canvasBackgroudImageLeft = (wm.getDefaultDisplay().getWidth() / 2 ) - (CourtImage.getWidth() / 2);
		
		MovingPlayerIndex = -1;
	}
	
	public int getCourtHeight()
	{
		if(CourtImage != null)
		{
			return CourtImage.getHeight();
		}
		else
		{
			// -1 signals that no court bitmap is loaded.
			return -1;
		}
	}
	
	public void setDrawingList(ArrayList<DrawingObject> list)
	{
		Log.d("Basket", "[TacticsView]parameter list : " + list.size());
		Log.d("Basket", "[TacticsView]parameter list : " + list.size());
		
		DrawingList = list;
		
		Log.d("Basket", "[TacticsView]member list after assign : " + DrawingList.size());
	
	}

	private void drawCanvas(Canvas canvas)
	{
		canvas.drawBitmap(CourtImage, canvasBackgroudImageLeft, 0, paint);
		// Objects are drawn in list order, so later ones appear on top; getTouchedPlayer relies on
		// the same order.
		for(int i=0; i<DrawingList.size(); i++)
		{
			Log.d("Basket", "Drawing Object Location ID : " + DrawingList.get(i).getLocationId());
			
			// Each icon is centered on its scaled position, hence the half width and height
			// subtracted when drawing.
			int left = (int) (DrawingList.get(i).getPosX() * ResolutionCal);
			int top = (int) (DrawingList.get(i).getPosY() * ResolutionCal);
			
			int imageType = DrawingList.get(i).getResId();
			
			Bitmap bitmapToDraw = verifyImage(imageType);
			canvas.drawBitmap(bitmapToDraw, left - bitmapToDraw.getWidth()/2,
					top - bitmapToDraw.getHeight()/2, paint);
		}			
	}
	
	
	
	public void updateDisplay() {
        try {
        	// lockCanvas returns null while the surface is unavailable; then nothing is drawn and
        	// nothing is unlocked.
        	canvas = getHolder().lockCanvas(null);
        	
            if (canvas != null) {
                synchronized (getHolder()) {
                	canvas.save();
                	drawCanvas(canvas);
                	canvas.restore();

                	if(TouchFlag == true)
                	{
	                	canvas.save();
	                	// While a touch is held, a second pass redraws the scene clipped to a
	                	// 100-by-100 square around the touch, and the translate shifts that
	                	// unscaled copy 160 px to the right of the finger.
	                	canvas.translate(HDPI_RESOLUTION_WIDTH / 2, 0);              	
	                	canvas.clipRect(TouchedX-50, TouchedY-50, TouchedX+50, TouchedY+50);  
	                	drawCanvas(canvas);
	                	canvas.restore();
                	}
                } 
            }           
        } finally {
            // Posting in finally releases the canvas even if drawing throws.
            if (canvas != null) {
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
     }
	
	public void enableTouch()
	{
		isTouchable = true;
	}
	
	public void disableTouch()
	{
		isTouchable = false;
	}
	
	 /**
	  * The first frame is drawn only when surfaceCreated reaches this view, so the callback has to
	  * be registered before the surface exists.
	  */
	 public void startDraw(){
		 SurfaceHolder holder = getHolder();
		 holder.addCallback(this);
	 }
	 

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("BasketBall Tactics", "call surfaceCreated()");
		
		updateDisplay();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {

		
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		float x;
		float y;
		
		// When touch is disabled, events are still consumed because the method returns true below.
		if(isTouchable)
		{
			x = event.getX();
			y = event.getY() - TopBasePos;
			
			TouchedX = x;
			TouchedY = y;
		
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// The touch is divided by ResolutionCal to compare in stored units, so a press at
				// x 300 on a 1.5 scale is tested against x 200.
				MovingPlayerIndex = getTouchedPlayer(x/ResolutionCal, y/ResolutionCal);
				TouchFlag = true;
				break;
			case MotionEvent.ACTION_UP:
				MovingPlayerIndex = -1;
				TouchFlag = false;
				// Redraws without the magnified overlay.
				updateDisplay();
				break;
			case MotionEvent.ACTION_MOVE:
				if(MovingPlayerIndex != -1)
				{
					// The cast truncates, so a touch mapping to 199.9 stores 199, and the icon's
					// center follows the finger.
					DrawingList.get(MovingPlayerIndex).setPosX((int) (x / ResolutionCal));
					DrawingList.get(MovingPlayerIndex).setPosY((int) (y / ResolutionCal));
				}
				// Down changes state but does not repaint.
				updateDisplay();
				break;
			}
		}
		return true;
	}
	
	private int getTouchedPlayer(float x, float y)
	{
		int touchedObjIndex = -1;
		
		// Scanning continues after a hit, so the last matching index wins, which is the icon drawn
		// on top.
		for(int i=0; i < DrawingList.size(); i++)
		{
			if(isInBound(DrawingList.get(i), x, y))
			{
				touchedObjIndex = i;
			}
		}
		
		return touchedObjIndex;
	}
	
	private boolean isInBound(DrawingObject drawingObject, float x, float y)
	{
		
		// Bounds are strict, so a touch exactly on the edge does not count as a hit.
		// xBound and yBound are in pixels, so they are scaled back to stored units like the touch.
		if(x > drawingObject.getPosX() - xBound / ResolutionCal && x < drawingObject.getPosX() + xBound / ResolutionCal)
		{
			// With a 40-px-wide icon, xBound is 20, and on a 1.5 scale the box reaches about 13.3
			// stored units on each side.
			if(y > drawingObject.getPosY() - yBound / ResolutionCal && y < drawingObject.getPosY() + yBound / ResolutionCal)
			{
				return true;
			}
		}	
		
		return false;
	}
	

	// call by drawCanvas method
	private Bitmap verifyImage(int resId){
		// Decodes a new bitmap from the resource on every call, which means once per object per
		// frame.
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
		
		return bitmap;

	}
	

	
	private void initBitmap()
	{
		// Only this icon is loaded, and its size sets the hit box used for every object, whatever
		// that object's own image is.
		DefensePlayerSF = BitmapFactory.decodeResource(res, R.drawable.def_player_icon_sf);
		xBound = DefensePlayerSF.getWidth() / 2;
		yBound = DefensePlayerSF.getHeight() / 2;

	}
}
