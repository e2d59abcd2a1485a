/*
 * Holds the state for showing or editing one tactic: its players, scenes, per-page Locations and
 * one DrawingObject per player. The full constructor builds the drawing list at once from the
 * given players. The empty constructor starts a blank tactic, whose players come from
 * prepareInitialTactic and whose drawings need a later preparePlayerToDraw call.
 * setDrawingPosition copies the current page's positions into the drawings. syncLocation writes
 * drawing positions back into the Location each drawing was last bound to.
 */
package nornevik.app.basketballtactics.activity.model;

import android.util.Log;

import nornevik.app.basketballtactics.R;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.render.DrawingObject;
import nornevik.app.basketballtactics.tactic.TacticPack;

import java.util.ArrayList;

public class TacticManager {
	Tactic CurrentTactic;
	LocationIndicator locationIndicator;
	ArrayList<Scene> SceneList;
	ArrayList<DrawingObject> DrawingList;
	ArrayList<Player> PlayerList;
	TacticPack CurrentTacticPack;
	/**
	 * Current page, starting at 0 and compared directly with Location.getPage(). incrPage and
	 * decrPage change it by one with no limit, so callers keep it within 0 to TotalPage-1.
	 */
	int PageNum;
	/**
	 * Equals the number of scenes in the full constructor. The empty constructor sets it to 1, for
	 * a tactic with a single page.
	 */
	int TotalPage;
	
	public TacticManager(){
		DrawingList = new ArrayList<DrawingObject>();
		PageNum=0;
		TotalPage = 1;
		CurrentTactic = new Tactic();
		ArrayList<Location> locationList = new ArrayList<Location>();
		locationIndicator = new LocationIndicator(locationList);
		SceneList = new ArrayList<Scene>();
		PlayerList = new ArrayList<Player>();
	}
	
	public TacticManager(Tactic tactic, ArrayList<Location> locationList, ArrayList<Scene> sceneList, ArrayList<Player> playerList) {
		PageNum=0;
		TotalPage = 0;
		DrawingList = new ArrayList<DrawingObject>();
		CurrentTactic = tactic;
		locationIndicator = new LocationIndicator(locationList);
		SceneList = sceneList;
		TotalPage = SceneList.size();
		PlayerList = playerList;
		
		// The drawings take their player ids from the stored Player objects. Their positions stay
		// unset until setDrawingPosition runs.
		preparePlayerToDraw();
	}
	
	public void prepareInitialTactic() {
		Player player;
		
		// five players per side (position 4: C, 3: PF, 2: SF, 0: PG, 1: SG), side 0 first, then side 1
		player = new Player(-1, -1, 0, 4);
		PlayerList.add(player);
		player = new Player(-1, -1, 0, 3);
		PlayerList.add(player);
		player = new Player(-1, -1, 0, 2);
		PlayerList.add(player);
		player = new Player(-1, -1, 0, 0);
		PlayerList.add(player);
		player = new Player(-1, -1, 0, 1);
		PlayerList.add(player);
		player = new Player(-1, -1, 1, 4);
		PlayerList.add(player);
		player = new Player(-1, -1, 1, 3);
		PlayerList.add(player);
		player = new Player(-1, -1, 1, 2);
		PlayerList.add(player);
		player = new Player(-1, -1, 1, 0);
		PlayerList.add(player);
		player = new Player(-1, -1, 1, 1);
		PlayerList.add(player);
	}
	
	/**
	 * Each drawing finds its Location through the location id that setDrawingPosition stored, so
	 * setDrawingPosition must have run first or the lookup yields null. Positions are cast to int,
	 * so 120.7 becomes 120.
	 */
	public void syncLocation() {
		for(int i=0; i<DrawingList.size(); i++) {
			DrawingObject sync_with = DrawingList.get(i);
			Location to_sync = locationIndicator.getLocationFor(sync_with.getLocationId());
			to_sync.setPlayerPosX((int)sync_with.getPosX());
			to_sync.setPlayerPosY((int)sync_with.getPosY());
		}
	}
	
	public void preparePlayerToDraw() {
		for(int i=0; i<PlayerList.size(); i++) {
			Player player = PlayerList.get(i);
			DrawingObject toDraw = new DrawingObject();
			toDraw.setResId(matchPlayerToResId(player));
			toDraw.setPlayerId(player.getId());
			
			DrawingList.add(toDraw);
		}
	}
	
	public void setDrawingPosition() {
		Log.d("Basket", "Page Num in TacticManager : " + PageNum);
		for(int i=0; i<DrawingList.size(); i++) {
			Log.d("Basket", "set DrawPossition Loop in TacticManager : " + i);
			DrawingObject drawingTemp = DrawingList.get(i);
			// The lookup returns the first Location for this page and player id, or null when none
			// exists. Every drawn player therefore needs a Location on the current page.
			Location locationTemp = locationIndicator.getLocationFor(PageNum, drawingTemp.getPlayerId());
			
			drawingTemp.setLocationId(locationTemp.getId());
			drawingTemp.setPosX(locationTemp.getPlayerPosX());
			drawingTemp.setPosY(locationTemp.getPlayerPosY());
		}
	}
	
	/**
	 * Side 0 uses the player_icon set and any other side uses the def_player_icon set. Positions 0
	 * to 6 each pick an icon, and any other value falls back to the SG icon, so position 9 on side
	 * 1 gives def_player_icon_sg.
	 */
	private int matchPlayerToResId(Player playerToMatch) {
		int resId;
	
		if(playerToMatch.getSide() == 0) {
			if(playerToMatch.getPosition() == 4) {
				resId = R.drawable.player_icon_c;
			} else if (playerToMatch.getPosition() == 6) {
				resId = R.drawable.player_icon_f;
			} else if (playerToMatch.getPosition() == 5) {
				resId = R.drawable.player_icon_g;
			} else if (playerToMatch.getPosition() == 3) {
				resId = R.drawable.player_icon_pf;
			} else if (playerToMatch.getPosition() == 0) {
				resId = R.drawable.player_icon_pg;
			} else if (playerToMatch.getPosition() == 2) {
				resId = R.drawable.player_icon_sf;
			} else if (playerToMatch.getPosition() == 1) {
				resId = R.drawable.player_icon_sg;
			} else {
				resId = R.drawable.player_icon_sg;
			}
		} else {
			if(playerToMatch.getPosition() == 4) {
				resId = R.drawable.def_player_icon_c;
			} else if (playerToMatch.getPosition() == 6) {
				resId = R.drawable.def_player_icon_f;
			} else if (playerToMatch.getPosition() == 5) {
				resId = R.drawable.def_player_icon_g;
			} else if (playerToMatch.getPosition() == 3) {
				resId = R.drawable.def_player_icon_pf;
			} else if (playerToMatch.getPosition() == 0) {
				resId = R.drawable.def_player_icon_pg;
			} else if (playerToMatch.getPosition() == 2) {
				resId = R.drawable.def_player_icon_sf;
			} else if (playerToMatch.getPosition() == 1) {
				resId = R.drawable.def_player_icon_sg;
			} else {
				resId = R.drawable.def_player_icon_sg;
			}
		}
		
		return resId;
	}
	
	public void incrPage() {
		PageNum++;
	}
	
	public void decrPage() {
		PageNum--;
	}
	
	public void setPageNum(int pageNum) {
		PageNum = pageNum;
	}
	
	public int getPageNum() {
		return PageNum;
	}
	
	public int getTotalPage() {
		return TotalPage;
	}

	public ArrayList<DrawingObject> getDrawingList() {
		Log.d("Basket", "Drawing List size in TacticManager : " + DrawingList.size());
		return DrawingList;
	}
	
	public LocationIndicator getLocationIndicator() {
		return locationIndicator;
	}
	
	public Tactic getCurrentTactic() {
		return CurrentTactic;
	}
}
