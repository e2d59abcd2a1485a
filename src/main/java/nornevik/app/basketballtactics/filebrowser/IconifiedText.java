package nornevik.app.basketballtactics.filebrowser;

import android.graphics.drawable.Drawable;

/**
 * One entry of the file list: its name and the icon shown beside it; entries sort by name.
 */
public class IconifiedText implements Comparable<IconifiedText> {
	private String Text;
	private Drawable Icon;

	public IconifiedText(String text, Drawable icon) {
		Text = text;
		Icon = icon;
	}

	public String getText() {
		return Text;
	}

	public Drawable getIcon() {
		return Icon;
	}

	public int compareTo(IconifiedText other) {
		return Text.compareTo(other.getText());
	}
}
