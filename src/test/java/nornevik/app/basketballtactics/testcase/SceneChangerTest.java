/*
 * Checks that SceneChanger moves each drawing object, one frame at a time, from its player's
 * position on page 0 to that player's position on page 1. Each test gets new page lists and new
 * drawing objects that start at the page 0 positions.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.activity.model.SceneChanger;
import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.render.DrawingObject;

import java.util.ArrayList;

import org.junit.Assert;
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
	
	/**
	 * Three players on pages 0 and 1, listed in the same order on both pages, since SceneChanger
	 * pairs the two pages by index.
	 */
	@Before
	public void beforeTest(){
		fromList = new ArrayList<Location>();
		toList = new ArrayList<Location>();
		drawingListToManage = new ArrayList<DrawingObject>();
		LocationArray locations = new LocationArray();
		for (int player = 0; player < 3; player++) {
			// Page 0 puts players at (100, 200), (110, 200) and (120, 200); page 1 puts them at
			// (150, 100), (130, 105) and (110, 110).
			fromList.add(new Location(player, 1, 0, player, 100 + player * 10, 200));
			toList.add(new Location(3 + player, 1, 1, player, 150 - player * 20, 100 + player * 5));
			DrawingObject drawingObject = new DrawingObject();
			drawingObject.setPlayerId(player);
			drawingObject.setPosX(100 + player * 10);
			drawingObject.setPosY(200);
			drawingListToManage.add(drawingObject);
		}
		locations.addAll(fromList);
		locations.addAll(toList);
		testSceneChanger = new SceneChanger(locations, drawingListToManage);
	}
	
	/**
	 * After getFrameNum() steps every drawing object stands at its player's page 1 position.
	 */
	@Test
	public void test(){
		// Offsets are computed from page 0 before any frame is stepped.
		testSceneChanger.prepareOffsetList(0);
		for (int i = 0; i < testSceneChanger.getFrameNum(); i++)
			testSceneChanger.changeScene();
		for (int player = 0; player < 3; player++) {
			// The 0.01 tolerance absorbs float rounding from summing per-frame steps.
			Assert.assertEquals(toList.get(player).getPlayerPosX(), drawingListToManage.get(player).getPosX(), 0.01f);
			Assert.assertEquals(toList.get(player).getPlayerPosY(), drawingListToManage.get(player).getPosY(), 0.01f);
		}
	}
}
