package nornevik.app.basketballtactics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lets the user pick a stroke colour from a row of swatches; the swatch of the initial colour is
 * framed. A tap hands the colour to the listener and closes the dialog.
 */
public class DlgColorPicker extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	private static final int[] COLORS = { 0xFFFFA852, Color.WHITE, Color.RED, Color.YELLOW,
			Color.GREEN, Color.CYAN, Color.BLUE, Color.BLACK };

	private OnColorChangedListener Listener;
	private int InitialColor;

	public DlgColorPicker(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		Listener = listener;
		InitialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Color");

		LinearLayout row = new LinearLayout(getContext());
		for (int i = 0; i < COLORS.length; i++) {
			final int color = COLORS[i];
			View swatch = new View(getContext());
			swatch.setBackgroundColor(color);
			// the current colour's swatch sits in a grey frame
			LinearLayout frame = new LinearLayout(getContext());
			frame.setBackgroundColor(color == InitialColor ? Color.GRAY : Color.TRANSPARENT);
			frame.setPadding(4, 4, 4, 4);
			frame.addView(swatch, new LinearLayout.LayoutParams(30, 30));
			frame.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Listener.colorChanged(color);
					dismiss();
				}
			});
			row.addView(frame);
		}
		setContentView(row);
	}
}
