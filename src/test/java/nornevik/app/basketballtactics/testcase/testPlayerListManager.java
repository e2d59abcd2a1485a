/*
 * Tests PlayerListManager's add, find, remove, reset and side counts on six players. Ids 0-2 are
 * side 0 and ids 3-5 are side 1, both with positions 4, 6, 5. The player data is built once, and
 * setUp gives each test an empty manager.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.listmodel.PlayerListManager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class testPlayerListManager {
	private static ArrayList<Player> playerData;
	/**
	 * Static, but setUp replaces it before every test, so no state carries over between tests.
	 */
	private static PlayerListManager playerListManager;
	
	@BeforeClass
	public static void initData() {
		playerData = new ArrayList<Player>();
		
		Player player = new Player();
		player.setId(0);
		player.setTacticId(0);
		player.setSide(0);
		player.setPosition(4);
		playerData.add(player);
		
		player = new Player();
		player.setId(1);
		player.setTacticId(0);
		player.setSide(0);
		player.setPosition(6);
		playerData.add(player);
		
		player = new Player();
		player.setId(2);
		player.setTacticId(0);
		player.setSide(0);
		player.setPosition(5);
		playerData.add(player);
		
		player = new Player();
		player.setId(3);
		player.setTacticId(0);
		player.setSide(1);
		player.setPosition(4);
		playerData.add(player);
		
		player = new Player();
		player.setId(4);
		player.setTacticId(0);
		player.setSide(1);
		player.setPosition(6);
		playerData.add(player);
		
		player = new Player();
		player.setId(5);
		player.setTacticId(0);
		player.setSide(1);
		player.setPosition(5);
		playerData.add(player);
	}
	
	@Before
	public void setUp() {
		playerListManager = new PlayerListManager();
	}

	@After
	public void tearDown() {
	}

	@Test
	public void test_addPlayer() {
		Assert.assertEquals(0, playerListManager.getPlayerNum());
		
		playerListManager.addPlayer(playerData.get(0));
		Assert.assertEquals(1, playerListManager.getPlayerNum());
	}
	
	@Test
	public void test_findPlayerById() {
		Player player = playerData.get(4);
		playerListManager.addPlayer(player);
		// With only player 4 added, the lookup returns 0, its place in the manager rather than its
		// id.
		Assert.assertEquals(0, playerListManager.findPlayerById(4));
	}
	
	@Test
	public void test_removePlayer() {
		Assert.assertEquals(0, playerListManager.getPlayerNum());
		
		insertTestData(4);
		
		Assert.assertEquals(4, playerListManager.getPlayerNum());
		
		// With ids 0-3 inserted in order, index 2 and id 2 are the same player.
		playerListManager.removePlayer(2);
		
		Assert.assertEquals(3, playerListManager.getPlayerNum());
		// A lookup for a player that is not held returns -1.
		Assert.assertEquals(-1, playerListManager.findPlayerById(2));
	}
	
	@Test
	public void test_removePlayerById() {
		insertTestData(2);
		// Only ids 0 and 1 were inserted, so removing id 3 returns false.
		Assert.assertFalse(playerListManager.removePlayerById(3));
		Assert.assertTrue(playerListManager.removePlayerById(0));
	}
	
	@Test
	public void test_reset() {
		insertTestData(6);
		Assert.assertEquals(6, playerListManager.getPlayerNum());
		
		playerListManager.reset();
		Assert.assertEquals(0, playerListManager.getPlayerNum());
	}
	
	@Test
	public void test_getOffensePlayerNum_getDefensePlayerNum() {
		insertTestData(6);
		Assert.assertEquals(6, playerListManager.getPlayerNum());
		// Side 0 is counted as offense and side 1 as defense, three of each.
		Assert.assertEquals(3, playerListManager.getOffensePlayerNum());
		Assert.assertEquals(3, playerListManager.getDefensePlayerNum());
		
		playerListManager.removePlayerById(2);
		
		// Id 2 is a side 0 player, so only the offense count drops.
		Assert.assertEquals(2, playerListManager.getOffensePlayerNum());
		
		playerListManager.removePlayerById(5);
		// Id 5 is a side 1 player, so offense stays at 2 and defense drops to 2.
		Assert.assertEquals(2, playerListManager.getOffensePlayerNum());
		Assert.assertEquals(2, playerListManager.getDefensePlayerNum());
	}
	
	/**
	 * Adds the first size players in id order, and returns false without adding anything when size
	 * is more than six.
	 */
	private boolean insertTestData(int size) {
		if (size > playerData.size())
			return false;
		
		for (int i = 0; i < size; i++)
			playerListManager.addPlayer(playerData.get(i));
		
		return true;
	}
}
