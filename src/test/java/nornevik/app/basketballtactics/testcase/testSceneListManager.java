/*
 * Tests SceneListManager's storage, its page-based scene count and its page filtering on four
 * shared scenes. Each test starts with an empty manager.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.listmodel.SceneListManager;

import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class testSceneListManager {
    private SceneListManager sceneListManager;
    /**
     * Four scenes on pages 1, 2, 5 and 2, in that order.
     */
    private static ArrayList<Scene> testDataList =  new ArrayList<Scene>();
    
    @BeforeClass
    public static void prepareTestData() {
        int[] pages = { 1, 2, 5, 2 };
        for (int i = 0; i < pages.length; i++)
            testDataList.add(new Scene(i, 1, pages[i], "scene " + i, 0, null));
    }
    
    @Before
    public void beforeTest() {
        sceneListManager = new SceneListManager();
    }
    
    @Test
    public void test_addScene() {
        insertTestDataToManager(1);
        Assert.assertEquals(1, sceneListManager.getLength());
        // The manager returns the very object that was added.
        Assert.assertSame(testDataList.get(0), sceneListManager.getScene(0));
    }
    
    /**
     * Adds the first size scenes in order.
     */
    private void insertTestDataToManager(int size) {
        for (int i = 0; i < size; i++)
            sceneListManager.addScene(testDataList.get(i));
    }
    
    /**
     * Added one by one, the number of scenes is the highest page, not the list size.
     */
    @Test
    public void test_NumOfScenes1() {
        insertTestDataToManager(3);
        Assert.assertEquals(5, sceneListManager.getNumOfScenes());
        Assert.assertEquals(3, sceneListManager.getLength());
    }
    
    /**
     * A list handed to the constructor is counted the same way.
     */
    @Test
    public void test_NumOfScenes2() {
        // A copy is passed, so the manager does not hold the shared static list.
        sceneListManager = new SceneListManager(new ArrayList<Scene>(testDataList));
        Assert.assertEquals(5, sceneListManager.getNumOfScenes());
    }
    
    @Test
    public void test_filtetSceneListBySeqNum() {
        insertTestDataToManager(4);
        // The scenes on page 2 are indexes 1 and 3, kept in insertion order.
        ArrayList<Scene> page2 = sceneListManager.getSeqNumFilteredSceneList(2);
        Assert.assertEquals(2, page2.size());
        Assert.assertSame(testDataList.get(3), page2.get(1));
        // For a page with two scenes this returns the earlier one, and for a page with no scene it
        // returns null.
        Assert.assertSame(testDataList.get(1), sceneListManager.getSceneByPageNum(2));
        Assert.assertNull(sceneListManager.getSceneByPageNum(3));
    }
}
