/*
 * Wraps a list of Category objects with positional access, clearing and a size. The one-argument
 * constructor keeps the caller's list without copying, so reset also empties it for the caller.
 */
package nornevik.app.basketballtactics.listmodel;

import nornevik.app.basketballtactics.data.Category;

import java.util.ArrayList;

public class CategoryListMgr {
	private ArrayList<Category> CategoryList;
	
	public CategoryListMgr() {
		CategoryList = new ArrayList<Category>();
	}
	
	public CategoryListMgr(ArrayList<Category> categoryList) {
		this.CategoryList = categoryList;
	}
	
	public Category GetCategory(int pos) {
		return CategoryList.get(pos);
	}
	
	public ArrayList<Category> GetCategoryList() {
		return CategoryList;
	}
	
	public void reset() {
		CategoryList.clear();
	}
	
	public int getLength() {
		return CategoryList.size();
	}
}
