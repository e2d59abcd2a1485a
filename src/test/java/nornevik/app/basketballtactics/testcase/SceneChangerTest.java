package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.activity.model.SceneChanger;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.render.DrawingObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SceneChangerTest {
	ArrayList<Location> fromList;
	ArrayList<Location> toList;
	ArrayList<DrawingObject> drawingListToManage;
	SceneChanger testSceneChanger;
	
	@BeforeClass
	public static void prepare(){
		
	}
	
	@Before
	public void beforeTest(){
		
	}
	
	/**
	 * The test body is empty, so it passes without checking anything.
	 */
	@Test
	public void test(){
	}
}
