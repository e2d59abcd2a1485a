/*
 * Turns each Category in the list given to the constructor into a list row showing its name and
 * description in white text. getView reuses a recycled row when the list passes one in and gets
 * its ViewWrapper back from the row's tag. Otherwise it inflates a new row and tags it with a new
 * wrapper, which finds each TextView on first use and then caches it.
 */
package nornevik.app.basketballtactics.listadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Category;

import java.util.ArrayList;

public class CategoryListAdapter extends ArrayAdapter<Category> {
	private ArrayList<Category> Items = null;
	private Context ParentContext;
	private int PaintSelection;
	private ViewWrapper Wrapper;

	public CategoryListAdapter(Context context, int textViewResourceId,
			ArrayList<Category> objects) {
		super(context, textViewResourceId, objects);
		this.Items = objects;
		this.ParentContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// With no recycled row, one is inflated and tagged. A recycled row must already carry a
		// ViewWrapper tag, or the cast below throws.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) this.ParentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.categorylistrow, null);
			Wrapper = new ViewWrapper(v);
			v.setTag(Wrapper);
		}
		else {
			Wrapper = (ViewWrapper)v.getTag();
		}
		
		Category category = Items.get(position);
		// A null entry skips binding, so a recycled row keeps the text it showed before.
		if (category != null) {
			v.setBackgroundColor(Color.parseColor("#33bdbb3a"));
			Wrapper.getCategoryNameText().setTextColor(Color.WHITE);
			Wrapper.getCategoryNameText().setText(category.getName());
			Wrapper.getCategoryDescText().setTextColor(Color.WHITE);
			Wrapper.getCategoryDescText().setText(category.getDesc());
		}
		return v;
	}
	
	class ViewWrapper {
		View base;
		TextView categoryNameText = null;
		TextView categoryDescText = null;
		
		ViewWrapper (View base) {
			this.base = base;
		}
		
		TextView getCategoryNameText() {
			if (categoryNameText == null) {
				categoryNameText = (TextView)base.findViewById(R.id.EditTextCategoryName);
			}
			return (categoryNameText);
		}
		
		TextView getCategoryDescText() {
			if (categoryDescText == null) {
				categoryDescText = (TextView)base.findViewById(R.id.EditTextCategoryDesc);
			}
			return (categoryDescText);
		}
	}
}
