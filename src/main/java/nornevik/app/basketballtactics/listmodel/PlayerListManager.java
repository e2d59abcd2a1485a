/*
 * Manages players in a list: adding, removing by index or id, and counting those whose side value
 * is 0 or 1. A player with any other side value is counted by neither count method. The
 * one-argument constructor uses the caller's list directly.
 */
package nornevik.app.basketballtactics.listmodel;

import nornevik.app.basketballtactics.data.Player;

import java.util.ArrayList;

public class PlayerListManager {
	private ArrayList<Player> PlayerList = null;
	
	
	public PlayerListManager() {
		PlayerList = new ArrayList<Player>();
	}
	
	public PlayerListManager(ArrayList<Player> playerList) {
		this.PlayerList = playerList;
	}
	
	public ArrayList<Player> getPlayerList() {
		return this.PlayerList;
	}
	
	
	public int getPlayerNum() {
		return PlayerList.size();
	}
	
	public void addPlayer(Player player) {
		this.PlayerList.add(player);
	}
	
	public void removePlayer(int location) {
		this.PlayerList.remove(location);
		// Later players shift down one index, so positions returned earlier by findPlayerById go
		// stale.
		PlayerList.trimToSize();
	}
	
	/***
	 * @param playerId
	 * @return index location having corresponding playerId
	 */
	public int findPlayerById(int playerId) {
		
		// Stays -1 when no player matches. If ids repeat, the loop stops at the first match.
		int result = -1;
		for (int i = 0; i < this.PlayerList.size(); i++) {
			if (this.PlayerList.get(i).getId() == playerId) {
				result = i;
				break;
			}
		}
		
		return result;
	}

	public boolean removePlayerById(int id) {
		
		boolean result = false;
		
		// Removes only the first player with this id, and returns false without changing anything
		// when none has it.
		int loc = findPlayerById(id);
		if (loc == -1) {
			result = false;
		}
		else {
			removePlayer(loc);
			result = true;
		}
		
		return result;
	}
	
	public void reset() {
		this.PlayerList.clear();
	}
	
	public int getOffensePlayerNum() {
		int cnt = 0;
		
		// side 0 is offense
		for (int i = 0; i < this.PlayerList.size(); i++) {
			if (this.PlayerList.get(i).getSide() == 0) {
				cnt++;
			}
		}
		return cnt;
	}
	
	public int getDefensePlayerNum() {
		int cnt = 0;
		
		// side 1 is defense
		for (int i = 0; i < this.PlayerList.size(); i++) {
			if (this.PlayerList.get(i).getSide() == 1) {
				cnt++;
			}
		}
		return cnt;
	}
}
