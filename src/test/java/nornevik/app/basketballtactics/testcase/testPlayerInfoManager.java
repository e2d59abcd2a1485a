package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.listmodel.PlayerInfoManager;
import nornevik.app.basketballtactics.model.PlayerInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

public class testPlayerInfoManager {
    PlayerInfoManager playerInfoManager;
    
    /**
     * This list is static and filled once per class; every manager built in BeforeTest receives
     * the same list.
     */
    static ArrayList<PlayerInfo> playerInfoTestData = new ArrayList<PlayerInfo>();
    
    @BeforeClass
    public static void BeforeClass() {
        makeTestData();
    }
    
    private static void makeTestData() {
        
        // Each page repeats the same six players, three with value 0 and three with value 1 in the
        // third argument. Their coordinates differ between the two pages.
        PlayerInfo testData = new PlayerInfo(0, 1, 0, 0, 0, 0, 20, 20);
        
        playerInfoTestData.add(testData);
        
        testData = new PlayerInfo(1, 1, 0, 1, 1, 0, 40, 20);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(2, 1, 0, 2, 2, 0, 60, 20);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(3, 1, 1, 0, 3, 0, 60, 60);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(4, 1, 1, 1, 4, 0, 20, 60);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(5, 1, 1, 2, 5, 0, 200, 200);
        playerInfoTestData.add(testData);
        
        // Second page: same leading arguments as above, with the sixth argument set to 1.
        testData = new PlayerInfo(0, 1, 0, 0, 0, 1, 30, 30);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(1, 1, 0, 1, 1, 1, 50, 20);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(2, 1, 0, 2, 2, 1, 60, 50);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(3, 1, 1, 0, 3, 1, 60, 160);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(4, 1, 1, 1, 4, 1, 120, 90);
        playerInfoTestData.add(testData);
        testData = new PlayerInfo(5, 1, 1, 2, 5, 1, 10, 10);
        playerInfoTestData.add(testData);
    }
    
    /**
     * Creates a fresh manager for each test from the shared data.
     */
    @Before
    public void BeforeTest() {
        playerInfoManager = new PlayerInfoManager(testPlayerInfoManager.playerInfoTestData);
    }
    @After
    public void AfterTest() {
        
    }
    
}
