package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.listmodel.SceneListManager;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class testSceneListManager {
    private SceneListManager sceneListManager;
    /**
     * Stays empty, because prepareTestData adds nothing.
     */
    private static ArrayList<Location> testDataList =  new ArrayList<Location>();
    
    @BeforeClass
    public static void prepareTestData() {
        return;
    }
    
    @Before
    public void beforeTest() {
        sceneListManager = new SceneListManager();
    }
    
    /**
     * The test bodies below are empty and pass without assertions.
     */
    @Test
    public void test_addScene() {
        
    }
    
    /**
     * This helper does nothing and is never called.
     */
    private void insertTestDataToManager(int size) {
        return;
    }
    
    @Test
    public void test_NumOfScenes1() {
        
    }
    
    @Test
    public void test_NumOfScenes2() {
        
    }
    
    @Test
    public void test_filtetSceneListBySeqNum() {
        
    }
}
