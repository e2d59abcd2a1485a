/*
 * Tests TestTacticExtension with a TestTactic model. test_1 sets a model with id 1 and name test
 * and checks its string form. test_2 checks the model that init creates.
 */
package nornevik.app.basketballtactics.testcase;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class testTestTactic {
	TestTactic testTactic;
	
    @BeforeClass
    public static void initData(){

    }
	@Before
    public void setUp() {
		
		testTactic = new TestTactic();
		testTactic.setId(1);
		testTactic.setName("test");    	
    }
    
    @After
    public void tearDown() {
    }
    

    @Test    
    public void test_1(){
	    TestTacticExtension testTacticEx = new TestTacticExtension();
	    testTacticEx.setModel(testTactic);
		// The expected text is the prefix "String : ", then the id, a space and the name: "String
		// : 1 test" for id 1 and name test.
		Assert.assertEquals("String : 1 test",testTacticEx.convertToString());

    }
    @Test    
    public void test_2(){
    	TestTacticExtension testTacticEx = new TestTacticExtension();
    	testTacticEx.init();
    	testTactic = testTacticEx.getModel();
		Assert.assertEquals(2,testTactic.getId());
		Assert.assertEquals("test2",testTactic.getName());

    }

    
}
