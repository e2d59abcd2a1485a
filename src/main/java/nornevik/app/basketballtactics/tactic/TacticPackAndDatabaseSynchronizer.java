/*
 * Writes a TacticPack into the database as new rows: first the tactic, then its players, scenes
 * and locations, each tagged with the tactic's new row id. fillTacticPack must be called before
 * syncToDatabase, which reads the pack from the shared field. The tactic row id and the list of
 * new player row ids are kept in fields between the insert steps. The steps therefore work only in
 * the order syncToDatabase runs them.
 */
package nornevik.app.basketballtactics.tactic;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;

import java.util.ArrayList;

public class TacticPackAndDatabaseSynchronizer {
	TacticPack tacticPackToSync;
	SQLiteDatabase database;
	/**
	 * Row id of the inserted tactic; it is -1 after fillTacticPack and stays -1 if the tactic
	 * insert throws.
	 */
	long tacticId;
	/**
	 * Row ids of the inserted players, appended in the order the player list is visited.
	 */
	ArrayList<Long>  playerIdList=new ArrayList<Long>();
	
	public TacticPackAndDatabaseSynchronizer(SQLiteDatabase db) {
		database=db;
	}
	
	public void fillTacticPack(TacticPack tp){
		if(tacticPackToSync!=null)
			tacticPackToSync=null;
		tacticId=-1;
		playerIdList.clear();
		
		tacticPackToSync=tp;
	}
	
	
	public TacticPack getTacticPackToSync() {
		return tacticPackToSync;
	}

	/**
	 * Order matters: players, scenes and locations all read tacticId, and locations also read the
	 * player row ids collected by insertPlayers.
	 */
	public void syncToDatabase() {
		insertTactic();
		insertPlayers();
	     insertScene();
	     insertLocation();
	}
	
	private void insertTactic() {
		Tactic tac = tacticPackToSync.getCurrentTactic();
		ContentValues val = new ContentValues();
		
		val.put("name", tac.getName());
		val.put("desc", tac.getDesc());
		val.put("category_id", tac.getCategoryId());
		
		try{
			tacticId= database.insert("Tactic", null, val);
		}catch (SQLException e) {
		}
	}
	
	private void insertPlayers(){
		ArrayList<Player> players = tacticPackToSync.getPlayerList();
		long tempId;
		playerIdList.clear();
		ContentValues val = new ContentValues();
		
		for(Player p:players){
			// One ContentValues is reused for every player, so it is cleared first to start each
			// row fresh.
			val.clear();
			val.put("tactic_id", tacticId);
			val.put("side", p.getSide());
			val.put("position", p.getPosition());
			
			try{
				tempId= database.insert("Player", null, val);
				playerIdList.add(tempId);
			}catch (SQLException e) {
			}
		}
	}
	
	private void insertScene() {
		ArrayList<Scene> scenes=tacticPackToSync.getSceneList();
		ContentValues val = new ContentValues();
		for(Scene s:scenes){
			val.clear();
			val.put("tactic_id", tacticId);
			val.put("page", s.getPage());
			val.put("desc", s.getDesc());
			val.put("image_file", s.getImagePath());
			
			try{
				database.insert("Scene", null, val);
			}catch (SQLException e) {
			}
		}
	}
	
	private void insertLocation() {
		LocationArray locations=tacticPackToSync.getLocationList();
		ContentValues val = new ContentValues();
		for(Location l:locations){
			// Here the ContentValues is not cleared, but every key is put again on each pass, so
			// no value carries over from the previous location.
			val.put("tactic_id", tacticId);
			val.put("page", l.getPage());
			
			Log.d("Basket","playerIdList : " + playerIdList.size());
			Log.d("Basket","locationList : " + locations.size());
			Log.d("Basket","location.getPlayerId() : " + l.getPlayerId());
			
			// the location's player id is an index into the freshly inserted player rows
			val.put("player_id", playerIdList.get(l.getPlayerId()));
			val.put("player_pos_x", l.getPlayerPosX());
			val.put("player_pos_y", l.getPlayerPosY());
			
			try{
				database.insert("Location", null, val);
			}catch (SQLException e) {
			}
		}
		
	}
	
	
}
