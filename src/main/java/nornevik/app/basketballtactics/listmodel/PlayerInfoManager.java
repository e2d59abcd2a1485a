/*
 * Keeps PlayerInfo entries in insertion order and answers per-page questions by scanning the whole
 * list. It gives either the count of entries whose page equals the given number or a new list of
 * them. The one-argument constructor keeps the caller's list rather than copying it, so additions
 * show in both.
 */
package nornevik.app.basketballtactics.listmodel;

import android.util.Log;

import nornevik.app.basketballtactics.model.PlayerInfo;

import java.util.ArrayList;

public class PlayerInfoManager {
	ArrayList<PlayerInfo> PlayerInfoList;
	
	public PlayerInfoManager() {
		this.PlayerInfoList = new ArrayList<PlayerInfo>();
	}
	
	public PlayerInfoManager(ArrayList<PlayerInfo> playerInfoList) {
		this.PlayerInfoList = playerInfoList;
	}
	
	public int getNumOfPlayerInfo() {
		return this.PlayerInfoList.size();
	}
	
	public int getNumOfPlayerInfo(int pageNum) {
		int cnt = 0;
		
		for (int i = 0; i < this.PlayerInfoList.size(); i++) {
			if (this.PlayerInfoList.get(i).getPage() == pageNum) {
				cnt++;
			}
		}
		
		return cnt;
	}
	
	public void addPlayerInfo(PlayerInfo playerInfo) {
		this.PlayerInfoList.add(playerInfo);
	}
	
	public ArrayList<PlayerInfo> getPlayerInfoListByPageNum(int pageNum) {
		ArrayList<PlayerInfo> resultList = new ArrayList<PlayerInfo>();
		
		// Logs the total size, not the filtered count, under the Basket tag on every call.
		Log.d("Basket", "PlayerInfoList size : " + this.PlayerInfoList.size());
		
		for (int i = 0; i < this.PlayerInfoList.size(); i++) {
			if (this.PlayerInfoList.get(i).getPage() == pageNum) {
				resultList.add(this.PlayerInfoList.get(i));
			}
		}
		
		return resultList;
	}
	
	public ArrayList<PlayerInfo> getPlayerInfoList() {
		return this.PlayerInfoList;
	}
	
	public PlayerInfo getPlayerInfo(int pos) {
		return this.PlayerInfoList.get(pos);
	}

}
