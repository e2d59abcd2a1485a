/*
 * Turns players into drawable icons. The constructor makes one DrawingObject per player, in list
 * order, with the player's id and an icon chosen from side and position. setDrawingPosition later
 * looks up each object's location by player id and copies in its id and coordinates. Positions
 * stay at -1 until setDrawingPosition runs.
 */
package nornevik.app.basketballtactics.render;

import android.util.Log;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;

import java.util.ArrayList;

public class DrawingListManager {
	
	ArrayList<DrawingObject> DrawingList;
	
	public DrawingListManager(ArrayList<Player> PlayerList) {
		DrawingList = new ArrayList<DrawingObject>();
		
		for (int i=0; i<PlayerList.size(); i++) {
			Player tempPlayer = PlayerList.get(i);
			DrawingObject temp = new DrawingObject();
			
			int resourceId = matchPlayerToResId(tempPlayer);
			temp.setResId(resourceId);
			temp.setPlayerId(tempPlayer.getId());
			DrawingList.add(temp);
		}

	}
	
	/**
	 * Expects the location array to hold an entry for every player id in the list.
	 */
	public void setDrawingPosition(LocationArray locationList) {
		for (int i=0; i<DrawingList.size(); i++) {
			DrawingObject drawingTemp = DrawingList.get(i);
			Location locationTemp = locationList.getByPlayerId(drawingTemp.getPlayerId());
			Log.d("Basket", "drawingTemp.getPlayerId() : " + drawingTemp.getPlayerId());
			drawingTemp.setLocationId(locationTemp.getId());
			drawingTemp.setPosX(locationTemp.getPlayerPosX());
			drawingTemp.setPosY(locationTemp.getPlayerPosY());
		}
	}
	
	public ArrayList<DrawingObject> getDrawingList() {
		return DrawingList;
	}
	
	// side 0 is offense, 1 is defense, 2 is the ball
	private int matchPlayerToResId(Player playerToMatch) {
	
		// Stays -1 for any side other than 0, 1 or 2, and for side 2 unless the position is 7,
		// which leaves the object not ready to draw.
		int res=-1;
		int playerPositionId = playerToMatch.getPosition();

		// Offense and defense map positions the same way, 0 PG, 1 SG, 2 SF, 3 PF, 4 C, 5 G and 6
		// F, each side with its own icon set.
		if (playerToMatch.getSide() == 0) {
			if (playerPositionId == 0) {
				res = R.drawable.player_icon_pg;
			} else if (playerPositionId == 1) {
				res = R.drawable.player_icon_sg;
			} else if (playerPositionId == 2) {
				res = R.drawable.player_icon_sf;
			} else if (playerPositionId == 3) {
				res = R.drawable.player_icon_pf;
			} else if (playerPositionId == 6) {
				res = R.drawable.player_icon_f;
			} else if (playerPositionId == 5) {
				res = R.drawable.player_icon_g;
			} else if (playerPositionId == 4) {
				res = R.drawable.player_icon_c;
			} else {
				// Any other offense position falls back to the SG icon, and defense does the same
				// below.
				res = R.drawable.player_icon_sg;
			}

		} else if (playerToMatch.getSide() == 1) {
			if (playerToMatch.getPosition() == 0) {
				res = R.drawable.def_player_icon_pg;
			} else if (playerToMatch.getPosition() == 1) {
				res = R.drawable.def_player_icon_sg;
			} else if (playerToMatch.getPosition() == 2) {
				res = R.drawable.def_player_icon_sf;
			} else if (playerToMatch.getPosition() == 3) {
				res = R.drawable.def_player_icon_pf;
			} else if (playerToMatch.getPosition() == 6) {
				res = R.drawable.def_player_icon_f;
			} else if (playerToMatch.getPosition() == 5) {
				res = R.drawable.def_player_icon_g;
			} else if (playerToMatch.getPosition() == 4) {
				res = R.drawable.def_player_icon_c;
			} else {
				res = R.drawable.def_player_icon_sg;
			}
		} else if (playerToMatch.getSide() == 2 ) {
			if (playerPositionId == 7) {
				res = R.drawable.ball;
			}
		}
		
		return res;
	}

}
