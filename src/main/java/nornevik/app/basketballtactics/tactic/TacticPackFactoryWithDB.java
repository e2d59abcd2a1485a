/*
 * Builds a TacticPack in one of two ways: by reading an existing tactic's row and its players,
 * locations and scenes from the database, or by inserting a new tactic with default rows and
 * packing those. createTacticPackForTacticId stores the id in a field before calling the four
 * pack* readers, which append that field to their queries, so those readers need it set first.
 * createTacticPackForNew inserts the tactic first and threads its returned row id into every
 * player, scene and location row it inserts, and the player row ids into the scene and locations.
 * Each create call replaces the packedTactic field, so one factory builds one pack at a time.
 */
package nornevik.app.basketballtactics.tactic;

import android.util.Log;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTable;
import nornevik.app.basketballtactics.sqlitedatabase.DatabaseTableFactory;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DataReadInterface;
import nornevik.app.basketballtactics.sqlitedatabase.reader.DatabaseReaderFactory;

import java.util.ArrayList;

/**
 * DatabaseManager로부터  tactic,player, scene, location 정보를 packing하여 TacticPack 
 * 을 생성한다. 
 */
public class TacticPackFactoryWithDB {
	/**
	 * The pack under construction, replaced by a new TacticPack on every create call and returned
	 * to the caller.
	 */
	TacticPack packedTactic;
	DatabaseManager TacticDatabaseManager;

    /**
     * Set only by createTacticPackForTacticId; createTacticPackForNew leaves it unchanged, so
     * calling a pack* reader after that path queries whatever id was stored before.
     */
    int TacticId;
    
    /**
     * Position values used for a new tactic's players, in creation order 4, 3, 2, 0, 1.
     */
    ArrayList<Integer> PlayerPositionList;
    /**
     * Side values 0 and 1; combined with the five positions this yields 2 x 5 = 10 default
     * players.
     */
    ArrayList<Integer> PlayerSideList;
    
    public TacticPackFactoryWithDB(DatabaseManager databaseManager) {
        TacticDatabaseManager = databaseManager;
        
        PlayerPositionList = new ArrayList<Integer>();
        PlayerPositionList.add(4);
        PlayerPositionList.add(3);
        PlayerPositionList.add(2);
        PlayerPositionList.add(0);
        PlayerPositionList.add(1);
        
        PlayerSideList = new ArrayList<Integer>();
        PlayerSideList.add(0);
        PlayerSideList.add(1);
    }
    
    public TacticPack createTacticPackForTacticId(int TacticId) {
        // Must be assigned before the pack* calls below, since each of them concatenates this
        // field into its query string.
        this.TacticId = TacticId;
        packedTactic = new TacticPack();
        
        packedTactic.setCurrentTactic(packTacticInfo());
        
        packedTactic.setPlayerList(packPlayerList());
        packedTactic.setLocationList(packLocationList());
        packedTactic.setSceneList(packSceneList());
        
        return packedTactic;
    }
    
    public TacticPack createTacticPackForNew() {
        packedTactic = new TacticPack();
        
        // The id -1 is overwritten with the row id that insert returns, and that id then becomes
        // the tactic id of every child row.
        Tactic newTactic = new Tactic(-1, "Enter Tactic Name", "Enter Tactic Description", -1);
        DatabaseTable tacticTable = DatabaseTableFactory.getDatabaseConnectionWith(TacticDatabaseManager, newTactic);
        
        int tacticId = (int) tacticTable.insert();
        
        newTactic.setId(tacticId);
        packedTactic.setCurrentTactic(newTactic);
        
        // create Player List
        ArrayList<Player> playerList = new ArrayList<Player>();
        ArrayList<Integer> playerIdList = new ArrayList<Integer>();
        // Sides form the outer loop, so list entries 0-4 are side 0 in position order 4, 3, 2, 0,
        // 1, and entries 5-9 are the same positions on side 1.
        for (int j = 0; j < PlayerSideList.size(); j++)
            for (int i = 0; i < PlayerPositionList.size(); i++) {
                Player player = new Player(-1, tacticId, PlayerSideList.get(j), PlayerPositionList.get(i));
                
                DatabaseTable playerTable = DatabaseTableFactory.getDatabaseConnectionWith(TacticDatabaseManager, player);
                
                Log.d("Basket", "[TacticPackFactoryFromDB] tacticId for New Tactic : " + tacticId);
                
                // The insert result is cast from long to int, and that value becomes both the
                // player's id and the entry used for its scene and location rows.
                int playerId = (int) playerTable.insert();
                
                player.setId(playerId);
                playerList.add(player);
                playerIdList.add(playerId);
        }
        
        packedTactic.setPlayerList(playerList);
        
        // create Scene List
        ArrayList<Scene> sceneList = new ArrayList<Scene>();
        // The single default scene is on page 0 and refers to the id of the first inserted player,
        // which is side 0, position 4.
        Scene scene = new Scene(-1, tacticId, 0, "Enter Scene Description", playerIdList.get(0), null);
        
        DatabaseTable sceneTable = DatabaseTableFactory.getDatabaseConnectionWith(TacticDatabaseManager, scene);
        int sceneId = (int) sceneTable.insert();
        
        scene.setId(sceneId);
        sceneList.add(scene);
        packedTactic.setSceneList(sceneList);
        
        // create Location List
        LocationArray locationList = new LocationArray();
        ArrayList<Integer> locationIdList = new ArrayList<Integer>();
        // One location per player on page 0, so ten location rows for the ten default players.
        for (int i = 0; i < playerIdList.size(); i++) {
            // Players are spread along a diagonal: index 0 sits at (30, 30), index 1 at (40, 40)
            // and index 9 at (120, 120).
            Location location = new Location(-1, tacticId, 0, playerIdList.get(i), i*10 + 30, i*10 + 30);
            
            DatabaseTable locationTable = DatabaseTableFactory.getDatabaseConnectionWith(TacticDatabaseManager, location);
            int locationId = (int) locationTable.insert();
            
            location.setId(locationId);
            locationList.add(location);
            locationIdList.add(locationId);
        }
        
        packedTactic.setLocationList(locationList);
        
        return packedTactic;
    }
    
    protected Tactic packTacticInfo() {
        // The reader is chosen by the table constant, and its result is cast to the matching data
        // type.
        DataReadInterface DatabaseReader = DatabaseReaderFactory.createDatabaseReader(TacticDatabaseManager, DatabaseManager.TABLE_TACTIC);
        
        Tactic curTactic = (Tactic) DatabaseReader.queryForObject(DatabaseManager.QUERY_GET_TACTIC_BY_ID + this.TacticId); 
        
        return curTactic;
    }
    
    protected LocationArray packLocationList() {
        DataReadInterface DatabaseReader = DatabaseReaderFactory.createDatabaseReader(TacticDatabaseManager, DatabaseManager.TABLE_LOCATION);
        
        // The cast requires the location-table reader to return a LocationArray; any other list
        // type would throw ClassCastException here.
        LocationArray locationList = (LocationArray) DatabaseReader.queryForList(DatabaseManager.QUERY_GET_LOCATION_BY_TACTIC_ID + this.TacticId);
        
        return locationList;
    }
    
    protected ArrayList<Player> packPlayerList() {
        DataReadInterface DatabaseReader = DatabaseReaderFactory.createDatabaseReader(TacticDatabaseManager, DatabaseManager.TABLE_PLAYER);
        
        ArrayList<Player> playerList = (ArrayList<Player>) DatabaseReader.queryForList(DatabaseManager.QUERY_GET_PLAYER_BY_TACTIC_ID + this.TacticId);
        
        return playerList;
    }
    
    protected ArrayList<Scene> packSceneList() {
        DataReadInterface DatabaseReader = DatabaseReaderFactory.createDatabaseReader(TacticDatabaseManager, DatabaseManager.TABLE_SCENE);
        
        ArrayList<Scene> sceneList = (ArrayList<Scene>) DatabaseReader.queryForList(DatabaseManager.QUERY_GET_SCENE_BY_TACTIC_ID + this.TacticId);
        
        return sceneList;
    }
}
