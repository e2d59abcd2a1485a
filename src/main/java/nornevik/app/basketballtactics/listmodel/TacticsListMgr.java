/*
 * Wraps a list of TacticWithCategoryInfo entries with add, remove by position, lookup and clear.
 * When the list is null, which only the one-argument constructor can produce, the mutators do
 * nothing and getLength returns -1 instead of a size.
 */
package nornevik.app.basketballtactics.listmodel;

import nornevik.app.basketballtactics.model.TacticWithCategoryInfo;

import java.util.ArrayList;

public class TacticsListMgr {
	private ArrayList<TacticWithCategoryInfo> TacticList = null;
	
	public TacticsListMgr() {
		TacticList = new ArrayList<TacticWithCategoryInfo>();
	}
	
	public TacticsListMgr(ArrayList<TacticWithCategoryInfo> tacticList) {
		this.TacticList = tacticList;	
	}
	
	public void addTactic(TacticWithCategoryInfo tactic) {
		if (TacticList != null) {
			TacticList.add(tactic);
		}
	}
	
	public void removeTactics(int pos) {
		if (TacticList != null) {
			TacticList.remove(pos);
			// Removal shifts later entries down one position, and the backing capacity is then
			// shrunk to the new size.
			TacticList.trimToSize();
		}
	}
	
	public TacticWithCategoryInfo getTactics(int pos) {
		return TacticList.get(pos);
	}
	
	public ArrayList<TacticWithCategoryInfo> getTacticsList() {
		return TacticList;
	}
	
	public void reset() {
		if (TacticList != null) {
			TacticList.clear();
		}
	}
	
	public int getLength() {
		return TacticList == null ? -1 : TacticList.size();
	}
}
