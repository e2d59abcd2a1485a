package nornevik.app.basketballtactics.data;

/**
 * One row of the Category table: a named group of tactics.
 */
public class Category extends BasketballTacticsData {

	private int Id;
	private String Name;
	private String Desc;

	/**
	 * Id starts at -1 as the unsaved marker; the strings stay null.
	 */
	public Category() {
		this.Id = -1;
	}

	public Category(int id, String name, String desc) {
		this.Id = id;
		this.Name = name;
		this.Desc = desc;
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

}
