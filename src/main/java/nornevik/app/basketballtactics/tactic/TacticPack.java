/*
 * Holds one tactic in memory together with its category, players, locations and scenes. A
 * TacticPackFactory fills it and the synchronizer reads it. The three lookup methods delegate to
 * the LocationArray, so the location list must be set before any of them is called.
 */
package nornevik.app.basketballtactics.tactic;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;

import java.util.ArrayList;

public class TacticPack {
	/**
	 * TacticPackFactory does not set this field; only a direct setCurrentCategory call fills it.
	 */
	Category CurrentCategory;
	Tactic CurrentTactic;
	
	LocationArray LocationList;
	ArrayList<Player> PlayerList;
	ArrayList<Scene> SceneList;
	
	public Category getCurrentCategory() {
		return CurrentCategory;
	}
	public void setCurrentCategory(Category currentCategory) {
		this.CurrentCategory = currentCategory;
	}
	public Tactic getCurrentTactic() {
		return CurrentTactic;
	}
	public void setCurrentTactic(Tactic currentTactic) {
		this.CurrentTactic = currentTactic;
	}
	public LocationArray getLocationList() {
		return LocationList;
	}
	public void setLocationList(LocationArray locationList) {
		this.LocationList = locationList;
	}
	public ArrayList<Player> getPlayerList() {
		return PlayerList;
	}
	public void setPlayerList(ArrayList<Player> playerList) {
		this.PlayerList = playerList;
	}
	public ArrayList<Scene> getSceneList() {
		return SceneList;
	}
	public void setSceneList(ArrayList<Scene> sceneList) {
		this.SceneList = sceneList;
	}
	
	/**
	 * Throws NullPointerException if no location list has been set.
	 */
	public LocationArray getLocationListForPage(int page) {
		return LocationList.subListByPage(page);
	}
	
	/**
	 * Looks up by location id, not by list position.
	 */
	public Location getLocationForId(int id){
		return LocationList.getById(id);
	}
	
	/**
	 * Finds the location of one player on one page by delegating the search to LocationArray.
	 */
	public Location getLocationForPlayerWithPage(int playerId,int page) {
		return LocationList.getByPlayerIdWithPage(playerId, page);
	}
	
	public void addScene() {
		
	}
		
}
