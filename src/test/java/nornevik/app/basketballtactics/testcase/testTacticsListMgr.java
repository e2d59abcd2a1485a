/*
 * Tests TacticsListMgr's add, remove and reset using two sample tactics that share one category.
 * The samples are built once for the whole class, while a new manager is made before each test, so
 * every test starts from an empty list.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.listmodel.TacticsListMgr;
import nornevik.app.basketballtactics.model.TacticWithCategoryInfo;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class testTacticsListMgr {
	static TacticWithCategoryInfo tacticSample1;
	static TacticWithCategoryInfo tacticSample2;	
	
	TacticsListMgr tacticsListMgr;	
    
    @BeforeClass
    public static void initData(){
		
		// The third argument is what getDesc later returns, as the add test checks. Both samples
		// use the same category values.
		tacticSample1 = new TacticWithCategoryInfo(
							1, "Sample1", "this is test tactics1.", 
							1, "Category1","this is test category.");
		tacticSample2 = new TacticWithCategoryInfo(
							2, "Sample2", "this is test tactics2.", 
							1, "Category1","this is test category.");
    }
	@Before
    public void setUp() {
    	tacticsListMgr = new TacticsListMgr();
    }
    
    @After
    public void tearDown() {
    }

    @Test
    public void testAddTactics(){
		Assert.assertEquals(0,tacticsListMgr.getLength());    
		tacticsListMgr.addTactic(tacticSample1);
		Assert.assertEquals(1,tacticsListMgr.getLength());
		Assert.assertEquals("this is test tactics1.",tacticsListMgr.getTactics(0).getDesc());
		
    } 
    @Test    
    public void testRemoveTactics(){
    	// Reuses the add test to reach a one-item list, so its assertions also run here and index
    	// 0 is then the only entry.
    	testAddTactics();
    	tacticsListMgr.removeTactics(0);
		Assert.assertEquals(0,tacticsListMgr.getLength());
    }
    @Test    
    public void testReset(){
    	tacticsListMgr.addTactic(tacticSample1);
    	tacticsListMgr.addTactic(tacticSample2);
		Assert.assertEquals(2,tacticsListMgr.getLength());
    	tacticsListMgr.reset();
		Assert.assertEquals(0,tacticsListMgr.getLength());

    }
}
