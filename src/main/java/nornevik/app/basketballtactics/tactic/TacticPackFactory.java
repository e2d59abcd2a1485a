/*
 * Builds a TacticPack by calling four subclass hooks in a fixed order: tactic, players, locations,
 * then scenes. The new pack is stored in a field before the hooks run, so each call to
 * createTacticPack replaces the previously held pack.
 */
package nornevik.app.basketballtactics.tactic;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;

import java.util.ArrayList;

public abstract class TacticPackFactory {
	TacticPack packedTactic;
	
	public TacticPack createTacticPack(){
		
		packedTactic = new TacticPack();
		
		packedTactic.setCurrentTactic(packTacticInfo());
		packedTactic.setPlayerList(packPlayerList());
		packedTactic.setLocationList(packLocationList());
		packedTactic.setSceneList(packSceneList());
		
		return packedTactic;
	}
	
	protected abstract Tactic packTacticInfo();
	protected abstract ArrayList<Player> packPlayerList();
	protected abstract LocationArray packLocationList();
	protected abstract ArrayList<Scene> packSceneList();
}
