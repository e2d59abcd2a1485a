/*
 * Holds one tactic row joined with its category: the tactic id, name and description next to the
 * category id, name and description. It is filled either through the six-argument constructor or
 * through setters one field at a time.
 */
package nornevik.app.basketballtactics.model;

public class TacticWithCategoryInfo {
	
	private int Id;
	
	private String Name;
	
	private String Desc;
	
	private int CategoryId;
	
	private String CategoryName;
	
	private String CategoryDesc;
	
	public TacticWithCategoryInfo() {
		
	}
	
	/**
	 * Arguments take the tactic fields first, then the category fields, in the same order as the
	 * field declarations.
	 */
	public TacticWithCategoryInfo(int _id, String _name, String _desc, int _categoryId, String _categoryName, String _categoryDesc) {
		this.Id = _id;
		this.Name = _name;
		this.Desc = _desc;
		this.CategoryId = _categoryId;
		this.CategoryName = _categoryName;
		this.CategoryDesc = _categoryDesc;
	}

	public void setName(String _name) {
		this.Name = _name;
	}

	public String getName() {
		return this.Name;
	}
	
	public void setCategoryId(int _id) {
		this.CategoryId = _id;
	}
	
	public int getCategoryId() {
		return this.CategoryId;
	}

	public void setDesc(String _desc) {
		this.Desc = _desc;
	}

	public String getDesc() {
		return this.Desc;
	}
	
	public void setId(int _id) {
		this.Id = _id;
	}
	
	public int getId() {
		return this.Id;
	}
	
	/**
	 * Category name and description use capitalised Set/Get accessors, unlike the other fields.
	 */
	public void SetCategoryName(String _categoryName) {
		this.CategoryName = _categoryName;
	}
	
	public String GetCategoryName() {
		return this.CategoryName;
	}
	
	public void SetCategoryDesc(String _categoryDesc) {
		this.CategoryDesc = _categoryDesc;
	}
	
	public String GetCategoryDesc() {
		return this.CategoryDesc;
	}
}
