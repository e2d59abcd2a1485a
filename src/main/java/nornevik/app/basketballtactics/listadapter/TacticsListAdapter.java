/*
 * Shows each Tactic of the constructor's list as a row with its name and description in white.
 * Rows the list recycles are reused, and their ViewWrapper is read back from the tag. New rows are
 * inflated from the tactics row layout and tagged with a fresh wrapper. The wrapper's getters call
 * findViewById only the first time and return the cached TextView afterwards.
 */
package nornevik.app.basketballtactics.listadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Tactic;

import java.util.ArrayList;

public class TacticsListAdapter extends ArrayAdapter<Tactic>{
	private ArrayList<Tactic> Items;
	private Context ParentContext;
	private ViewWrapper Wrapper;
	
	public TacticsListAdapter(Context context, int textViewResourceId,
			ArrayList<Tactic> objects) {
		super(context, textViewResourceId, objects);
		this.Items = objects;
		this.ParentContext = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A new row gets its wrapper stored as the tag. Every reused row depends on that tag being
		// a ViewWrapper for the cast in the else branch.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) this.ParentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.tacticslistrow, null);
			Wrapper = new ViewWrapper(v);
			v.setTag(Wrapper);
		}
		else {
			Wrapper = (ViewWrapper)v.getTag();
		}
		
		Tactic tactic = Items.get(position);
		// When the entry is null nothing is set, and a reused row keeps its previous contents.
		if (tactic != null) {
			v.setBackgroundColor(Color.parseColor("#33bdbb3a"));
			Wrapper.getTacticNameText().setTextColor(Color.WHITE);
			Wrapper.getTacticNameText().setText(tactic.getName());
			Wrapper.getTacticDescText().setTextColor(Color.WHITE);
			Wrapper.getTacticDescText().setText(tactic.getDesc());
		}
		return v;
	}
	
	class ViewWrapper {
		View base;
		CheckBox checkBox = null;
		TextView tacticNameText = null;
		TextView tacticDescText = null;
		
		ViewWrapper (View base) {
			this.base = base;
		}
		
		TextView getTacticNameText() {
			if (tacticNameText == null) {
				tacticNameText = (TextView)base.findViewById(R.id.EditTextTacticName);
			}
			return (tacticNameText);
		}
		
		TextView getTacticDescText() {
			if (tacticDescText == null) {
				tacticDescText = (TextView)base.findViewById(R.id.EditTextTacticDesc);
			}
			return (tacticDescText);
		}	
	}
}
