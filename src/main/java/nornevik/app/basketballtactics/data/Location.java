/*
 * Holds one player's x/y position on one page of a tactic, with its row Id and owning TacticId,
 * matching the columns of the Location table.
 */
package nornevik.app.basketballtactics.data;

public class Location extends BasketballTacticsData {

	private int Id;
	private int TacticId;
	private int Page;
	private int PlayerId;
	private int PlayerPosX;
	private int PlayerPosY;

	/**
	 * Id and TacticId start at -1 to mark a record not yet stored; Page, PlayerId and both
	 * positions stay at Java's default 0.
	 */
	public Location() {
		this.Id = -1;
		this.TacticId = -1;
	}

	/**
	 * Copies all six int fields, so later edits to the copy leave the source unchanged.
	 */
	public Location(Location location) {
		this.Id = location.Id;
		this.TacticId = location.TacticId;
		this.Page = location.Page;
		this.PlayerId = location.PlayerId;
		this.PlayerPosX = location.PlayerPosX;
		this.PlayerPosY = location.PlayerPosY;
	}

	public Location(int id, int tacticId, int page, int playerId, int playerPosX, int playerPosY) {
		this.Id = id;
		this.TacticId = tacticId;
		this.Page = page;
		this.PlayerId = playerId;
		this.PlayerPosX = playerPosX;
		this.PlayerPosY = playerPosY;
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
	
	public int getPlayerId() {
		return PlayerId;
	}
	public void setPlayerId(int playerId) {
		PlayerId = playerId;
	}
	
	public int getPlayerPosX() {
		return PlayerPosX;
	}
	public void setPlayerPosX(int playerPosX) {
		PlayerPosX = playerPosX;
	}
	
	public int getPlayerPosY() {
		return PlayerPosY;
	}
	public void setPlayerPosY(int playerPosY) {
		PlayerPosY = playerPosY;
	}
	
}
