/*
 * Holds one player of a tactic: its row Id, owning TacticId, and the side and position numbers,
 * matching the columns of the Player table.
 */
package nornevik.app.basketballtactics.data;

public class Player extends BasketballTacticsData {
	
	private int Id;
	private int TacticId;
	private int Side;
	private int Position;
	
	/**
	 * Id and TacticId default to -1, while Side and Position are left at 0.
	 */
	public Player() {
		this.Id = -1;
		this.TacticId = -1;
	}

	public Player(int id, int tacticId, int side, int position) {
		this.Id = id;
		this.TacticId = tacticId;
		this.Side = side;
		this.Position = position;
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

	public int getSide() {
		return Side;
	}
	public void setSide(int side) {
		this.Side = side;
	}
	
	public int getPosition() {
		return Position;
	}
	public void setPosition(int position) {
		this.Position = position;
	}
	
}
