/*
 * Feeds a ListView with IconifiedText entries. The list given to setListItems is what getCount,
 * getItem and getView read. Each row is one TextView that shows the entry's icon as a left
 * compound drawable beside its text. A row's position doubles as its id.
 */
package nornevik.app.basketballtactics.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each IconifiedText as one row: its icon on the left of its text.
 */
public class IconifiedTextListAdapter extends BaseAdapter {
	private Context ParentContext;
	/**
	 * Starts empty, so getCount returns 0 before setListItems is called. setListItems keeps the
	 * passed list itself, not a copy of it.
	 */
	private List<IconifiedText> Items = new ArrayList<IconifiedText>();

	public IconifiedTextListAdapter(Context context) {
		ParentContext = context;
	}

	public void setListItems(List<IconifiedText> items) {
		Items = items;
	}

	public int getCount() {
		return Items.size();
	}

	public IconifiedText getItem(int position) {
		return Items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is cast straight to TextView. This holds because every row this adapter
		// builds is a TextView.
		TextView row = (convertView != null) ? (TextView) convertView : new TextView(ParentContext);
		IconifiedText item = Items.get(position);
		row.setPadding(8, 8, 8, 8);
		row.setCompoundDrawablePadding(8);
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		row.setText(item.getText());
		return row;
	}
}
