/*
 * Holds a single integer ball resource id behind a plain getter and setter.
 */
package nornevik.app.basketballtactics.model;

public class Ball {
	private int BallResID;
	
	public void setBallResID(int _BallResID) {
		this.BallResID = _BallResID;
	}
	
	public int getBallResID(){
		return this.BallResID;
	}
}
