/*
 * Holds the text description and image path for one page of a tactic, plus its row Id and owning
 * TacticId.
 */
package nornevik.app.basketballtactics.data;

public class Scene extends BasketballTacticsData {

	private int Id;
	private int TacticId;
	private int Page;
	private String Desc;
	private String ImagePath;
	
	/**
	 * Id and TacticId default to -1; Page is 0 and both strings stay null until set.
	 */
	public Scene() {
		this.Id = -1;
		this.TacticId = -1;
	}

	public Scene(Scene scene) {
		this.Id = scene.Id;
		this.TacticId = scene.TacticId;
		this.Page = scene.Page;
		this.Desc = scene.Desc;
		this.ImagePath = scene.ImagePath;
	}

	/**
	 * Argument order follows the column order DatabaseManager reads from the Scene table: _id,
	 * tactic_id, page, desc, playerWithBall, image_file.
	 */
	public Scene(int id, int tacticId, int page, String desc,  
			int playerWithBall, String imagePath) {
		this.Id = id;
		this.TacticId = tacticId;
		this.Page = page;
		this.Desc = desc;
		this.ImagePath = imagePath;
	}
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		this.Id = id;
	}
	
	public int getTacticId() {
		return TacticId;
	}
	public void setTacticId(int tacticId) {
		TacticId = tacticId;
	}
	
	public int getPage() {
		return Page;
	}
	public void setPage(int page) {
		Page = page;
	}
	
	public String getDesc() {
		return Desc;
	}
	public void setDesc(String desc) {
		Desc = desc;
	}
	
	public String getImagePath() {
		return ImagePath;
	}
	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}
	
}
