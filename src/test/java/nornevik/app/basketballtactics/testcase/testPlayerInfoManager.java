/*
 * Tests PlayerInfoManager's page counting and filtering, and AnimationManager's per-frame offsets
 * between two pages. The shared data lists six players on page 0 and then the same six, in the
 * same order, on page 1, so index k on both pages is the same player. The sixth constructor
 * argument is the page, and the last two are x and y. A fresh manager over that list is built
 * before each test.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.listmodel.PlayerInfoManager;
import nornevik.app.basketballtactics.model.PlayerInfo;
import nornevik.app.basketballtactics.render.AnimationManager;

import android.graphics.PointF;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class testPlayerInfoManager {
    PlayerInfoManager playerInfoManager;
    
    /**
     * Filled once in BeforeClass and shared by every test; tests read it and do not change it.
     */
    static ArrayList<PlayerInfo> playerInfoTestData = new ArrayList<PlayerInfo>();
    
    @BeforeClass
    public static void BeforeClass() {
        makeTestData();
    }
    
    private static void makeTestData() {
        
        // Entry k and entry k + 6 describe the same player on pages 0 and 1.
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
    
    @Before
    public void BeforeTest() {
        playerInfoManager = new PlayerInfoManager(testPlayerInfoManager.playerInfoTestData);
    }
    @After
    public void AfterTest() {
        
    }
    
    /**
     * Entries are counted and filtered by page; the type puts the side digit before the position,
     * so side 1 with position 2 is 12 and side 0 with position 2 is just 2.
     */
    @Test
    public void test_pages() {
        Assert.assertEquals(12, playerInfoManager.getNumOfPlayerInfo());
        // Page 1 holds the last six entries, and page 2 holds none.
        Assert.assertEquals(6, playerInfoManager.getNumOfPlayerInfo(1));
        Assert.assertEquals(0, playerInfoManager.getNumOfPlayerInfo(2));
        ArrayList<PlayerInfo> page1 = playerInfoManager.getPlayerInfoListByPageNum(1);
        Assert.assertEquals(6, page1.size());
        // Index 5 of page 1 is the last entry, whose x is 10.
        Assert.assertEquals(10, page1.get(5).getPlayerPosX());
        Assert.assertEquals(12, page1.get(5).getPlayerType());
        Assert.assertEquals(2, page1.get(2).getPlayerType());
    }
    
    /**
     * AnimationManager steps from one page toward the next (forward) or the one before
     * (backward): the first offset is zero and frame n is n steps of (to - from) / frames.
     */
    @Test
    public void test_animationOffsets() {
        AnimationManager animation = new AnimationManager(playerInfoManager);
        // With ten frames per page, each frame adds one tenth of the distance between the two
        // positions.
        animation.setFramePerPage(10);
        animation.setForward(true);
        animation.prepareAnimateMove(0);
        // This first call produces frame 0, whose offset is zero.
        animation.calcNextOffset();
        Assert.assertEquals(0f, animation.getOffsetList().get(5).x, 0f);
        for (int frame = 1; frame <= 5; frame++)
            animation.calcNextOffset();
        // Player 4 moves from (20, 60) to (120, 90); after five steps of (10, 3) its offset is
        // (50, 15).
        PointF half = animation.getOffsetList().get(4);
        Assert.assertEquals(50f, half.x, 0.001f);
        Assert.assertEquals(15f, half.y, 0.001f);
        for (int frame = 6; frame <= 10; frame++)
            animation.calcNextOffset();
        // After all ten steps, player 5 has moved from x 200 on page 0 to x 10 on page 1: 10 - 200
        // = -190.
        Assert.assertEquals(-190f, animation.getOffsetList().get(5).x, 0.001f);
        
        animation.setForward(false);
        animation.prepareAnimateMove(1);
        // Eleven calls: frame 0 gives zero, and the remaining ten cover the full move back to page
        // 0.
        for (int frame = 0; frame <= 10; frame++)
            animation.calcNextOffset();
        // Backward from page 1, player 5 moves from y 10 to y 200, which is +190.
        Assert.assertEquals(190f, animation.getOffsetList().get(5).y, 0.001f);
        // Player 3 moves from y 160 on page 1 to y 60 on page 0, which is -100.
        Assert.assertEquals(-100f, animation.getOffsetList().get(3).y, 0.001f);
    }
}
