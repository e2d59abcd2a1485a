/*
 * Reads everything stored for one tactic id. It loads the tactic's Scene rows, and its players
 * joined with their Location rows so that each entry pairs a Player with one page position. Both
 * queries pass the id as a bound selection argument. Each list is created only when its query
 * returns rows, so for a tactic with no scenes or no players the matching field stays null.
 */
package nornevik.app.basketballtactics.activity.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;

import java.util.ArrayList;

public class TacticInformation {
	int CategoryIdForTactic;
	String CategoryNameForTactic;
	Tactic CurrentTactic;
	ArrayList<Scene> SceneListForTactic;
	ArrayList<PlayerWithLocationInfo> PlayerListForTactic;
	
	private class PlayerWithLocationInfo {
		Player PlayerInfo;
		int LocationId;
		int Page;
		int PlayerPosX;
		int PlayerPosY;
	}
	
	private String QUERY_GET_SCENE_BY_TACTIC_ID = "SELECT _id, tactic_id, page, desc, playerWithBall, image_file FROM Scene WHERE tactic_id = ?";
	private String QUERY_GET_PLAYER_INFO_BY_TACTIC_ID = "SELECT Player._id, Player.tactic_id, Player.side, Player.position, Location._id, Location.page, Location.player_pos_x, Location.player_pos_y FROM Player JOIN Location ON Player._id=Location.player_id WHERE Player.tactic_id = ?";
	
	public void init(SQLiteDatabase database, int tacticId) {
		String[] selectionArgs = { Integer.toString(tacticId) };
		Cursor c;
		
		c = database.rawQuery(QUERY_GET_SCENE_BY_TACTIC_ID, selectionArgs);
    	if(c.getCount() > 0) {
    		SceneListForTactic = new ArrayList<Scene>();
    		c.moveToFirst();
    		do {
    			SceneListForTactic.add(new Scene(c.getInt(c.getColumnIndex("_id")),
    											c.getInt(c.getColumnIndex("tactic_id")),
    											c.getInt(c.getColumnIndex("page")),
    											c.getString(c.getColumnIndex("desc")),
    											c.getInt(c.getColumnIndex("playerWithBall")),
    											c.getString(c.getColumnIndex("image_file"))
    											));
    		} while(c.moveToNext());
    	}
		c.close();
		
		c = database.rawQuery(QUERY_GET_PLAYER_INFO_BY_TACTIC_ID, selectionArgs);
		if(c.getCount() > 0) {
			PlayerListForTactic = new ArrayList<PlayerWithLocationInfo>();
			c.moveToFirst();
			do {
				PlayerWithLocationInfo playerToInsert = new PlayerWithLocationInfo();
				// The join returns both Player._id and Location._id under the name _id, so columns
				// are read by index in SELECT order. Indexes 0-3 build the Player (id, tactic id,
				// side, position), and 4-7 give the location id, the page, and the x and y
				// positions.
				playerToInsert.PlayerInfo = new Player(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3));
				playerToInsert.LocationId = c.getInt(4);
				playerToInsert.Page = c.getInt(5);
				playerToInsert.PlayerPosX = c.getInt(6);
				playerToInsert.PlayerPosY = c.getInt(7);
				
				PlayerListForTactic.add(playerToInsert);
			} while(c.moveToNext());
		}
		c.close();
	}
}
