/*
 * Holds one drawable icon: its drawable resource id, its position, and the player and location ids
 * it came from, with -1 marking an unset resource or coordinate.
 */
package nornevik.app.basketballtactics.render;

public class DrawingObject {
	int ResId;
	float PosX;
	float PosY;
	int PlayerId;
	int LocationId;
	
	public DrawingObject() {
		ResId = -1;
		PosX = -1;
		PosY = -1;
	}
	
	public int getResId() {
		return ResId;
	}
	public void setResId(int resId) {
		ResId = resId;
	}
	
	public float getPosX() {
		return PosX;
	}
	public void setPosX(float posX) {
		PosX = posX;
	}
	public float getPosY() {
		return PosY;
	}
	public void setPosY(float posY) {
		PosY = posY;
	}

	public int getPlayerId() {
		return PlayerId;
	}

	public void setPlayerId(int playerId) {
		PlayerId = playerId;
	}

	public int getLocationId() {
		return LocationId;
	}

	public void setLocationId(int locationId) {
		LocationId = locationId;
	}
	
	/**
	 * A real coordinate of -1 also reads as unset, and the player and location ids are not
	 * checked.
	 */
	public boolean isReadyToDraw() {
		return (ResId != -1 && PosX != -1 && PosY != -1);
	}
}
