package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.tactic.TacticPack;
import nornevik.app.basketballtactics.tactic.TacticPackAndDatabaseSynchronizer;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class testTacticPackAndDatabaseSynchronizer {
	static TacticPack tacticPackForTest;
	
	TacticPackAndDatabaseSynchronizer androidDatabaseSync;
	
	@BeforeClass
	public static void initTest() {
		makeTacticPackTestData();
	}
	
	@Before
	public void beforeTest() {
		// The synchronizer is created with null, so any test that reaches the database will fail.
		androidDatabaseSync = new TacticPackAndDatabaseSynchronizer(null);
	}
	
	@Test
	public void fillTacticPackTest() {
		androidDatabaseSync.fillTacticPack(tacticPackForTest);
		// Expects the tactic name set in makeTacticData.
		Assert.assertEquals("Tactic 1", androidDatabaseSync.getTacticPackToSync().getCurrentTactic().getName());
	}
	
	@Test
	public void syncToDatabaseTest() {
		// Nothing is asserted; this test only checks that the call does not throw.
		androidDatabaseSync.syncToDatabase();
	}
	
	/**
	 * Category and tactic are built once and shared across tests.
	 */
	private static void makeTacticPackTestData() {
		tacticPackForTest = new TacticPack();
		
		makeCategoryData();
		makeTacticData();
	}
	
	private static void makeCategoryData() {
		Category currentCategory = new Category(1, "Test", "This is for testing");
		
		tacticPackForTest.setCurrentCategory(currentCategory);
	}
	
	private static void makeTacticData() {
		Tactic currentTactic = new Tactic(1, "Tactic 1", "gogo", 1);
		
		tacticPackForTest.setCurrentTactic(currentTactic);
	}
}
