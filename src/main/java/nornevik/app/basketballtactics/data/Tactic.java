package nornevik.app.basketballtactics.data;

/**
 * One row of the Tactic table, linked to its category by CategoryId.
 */
public class Tactic extends BasketballTacticsData {

	private int Id;
	private String Name;
	private String Desc;
	private int CategoryId;

	/**
	 * Id and CategoryId start at -1 as the unsaved marker; the strings stay null.
	 */
	public Tactic() {
		this.Id = -1;
		this.CategoryId = -1;
	}

	public Tactic(int id, String name, String desc, int categoryId) {
		this.Id = id;
		this.Name = name;
		this.Desc = desc;
		this.CategoryId = categoryId;
	}

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		this.Id = id;
	}

	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}

	public String getDesc() {
		return Desc;
	}
	public void setDesc(String desc) {
		Desc = desc;
	}

	public int getCategoryId() {
		return CategoryId;
	}
	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}

}
