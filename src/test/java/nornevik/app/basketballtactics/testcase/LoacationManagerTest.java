/*
 * Tests the location lookups of LocationIndicator, LocationArray and LocationListManager against
 * fixed location data. The shared list holds 30 locations: pages 0, 1 and 2, each with players
 * 0-9, and each location's id equals its page number. On page p, player i stands at (i * (100 +
 * p), i * (10 + p)).
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.activity.model.LocationIndicator;
import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.listmodel.LocationListManager;

import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LoacationManagerTest {
	/**
	 * Built once for the whole class; each test wraps this same list in a fresh LocationIndicator.
	 */
	static ArrayList<Location> LocationDataList;
	
	LocationIndicator LocationIndicatorToTest;
	
	@BeforeClass
	public static void prepareLocationData(){
		LocationDataList = new ArrayList<Location>();
		
		int pageNum = 0;
		Location newLocation;
		for(int i = 0; i < 10; i++){
			// Index in the list is page * 10 + player, so index 5 is page 0, player 5 and index 25
			// is page 2, player 5.
			newLocation = new Location(pageNum, 0, pageNum, i, i * 100, i * 10);
			LocationDataList.add(newLocation);
		}
		
		pageNum++;
		for(int i = 0; i < 10; i++){
			newLocation = new Location(pageNum, 0, pageNum, i, i * 101, i * 11);
			LocationDataList.add(newLocation);
		}
		
		pageNum++;
		for(int i = 0; i < 10; i++){
			newLocation = new Location(pageNum, 0, pageNum, i, i * 102, i * 12);
			LocationDataList.add(newLocation);
		}
	}
	
	@Before
	public void beforeTest(){
		LocationIndicatorToTest = new LocationIndicator(LocationDataList);
	}
	
	@Test
	public void test_getLocationFor(){
		int page = 0;
		int playerId = 0;
		
		/**
		 * Player #0 is already inserted in LocationDataList. 
		 */
		Location testLocation = LocationIndicatorToTest.getLocationFor(page, playerId);
		
		// Page 0, player 0 is the first entry in the list.
		Assert.assertTrue(isEqualLocation(LocationDataList.get(0), testLocation));
	}
	
	@Test
	public void test_getLocationListForPage(){
		int page = 0;
		
		ArrayList<Location> locationList= LocationIndicatorToTest.getLocationListForPage(page);
		
		// Page 0 holds exactly the ten players 0-9.
		Assert.assertEquals(10, locationList.size());
	}
	
	@Test
	public void test_newLocationArray(){
		LocationArray LocationList = new LocationArray();
		
		Location locationData;
		// Four locations with ids 1-4, pages 1, 2, 1, 2 and players 2, 2, 1, 1.
		locationData = new Location(1, 0, 1,
				2, 98, 99);
		
		LocationList.add(locationData);
		locationData= new Location(2, 0, 2,
				2, 198, 199);
		LocationList.add(locationData);
		
		Assert.assertEquals(2, LocationList.size());
		Assert.assertEquals(98, LocationList.getById(1).getPlayerPosX());
		
		locationData= new Location(3, 0, 1,
				1, 11, 22);
		LocationList.add(locationData);
		locationData= new Location(4, 0, 2,
				1, 111, 222);
		LocationList.add(locationData);
		
		Assert.assertEquals(4, LocationList.size());
		
		LocationArray LocationList2 = LocationList.subListByPage(2);
		
		Assert.assertEquals(2, LocationList2.size());
		
		// subListByPage(2) keeps ids 2 and 4 in list order, so index 1 is id 4, which has x 111.
		Assert.assertEquals(111, LocationList2.get(1).getPlayerPosX());
		
		Assert.assertEquals(222, LocationList.getByPlayerIdWithPage(1, 2).getPlayerPosY());
		// On the whole list, player 1 first appears as id 3 (y 22), ahead of id 4 (y 222), so this
		// lookup returns the earlier entry.
		Assert.assertEquals(22, LocationList.getByPlayerId(1).getPlayerPosY());
		
		// The page 2 sub-list contains only id 4 for player 1.
		Assert.assertEquals(222, LocationList2.getByPlayerId(1).getPlayerPosY());
	}
	
	/**
	 * The manager counts the highest page, whether the locations come one by one or in a list.
	 */
	@Test
	public void test_LocationListManager(){
		LocationListManager manager = new LocationListManager();
		manager.addLocation(LocationDataList.get(25));
		manager.addLocation(LocationDataList.get(5));
		Assert.assertEquals(2, manager.getNumOfLocations());
		// Of the two added locations, only index 5 is on page 0.
		Assert.assertEquals(1, manager.getSeqNumFilteredLocationList(0).size());
		
		manager = new LocationListManager(LocationDataList);
		// The full list also tops out at page 2, so the count is 2 again, not 30.
		Assert.assertEquals(2, manager.getNumOfLocations());
		Assert.assertEquals(10, manager.getSeqNumFilteredLocationList(1).size());
	}
	
	/**
	 * Compares all six fields and reports false if any of them differ.
	 */
	private boolean isEqualLocation(Location ExpectedLocation, Location ActualLocation){
		boolean result = true;
		
		if(ExpectedLocation.getId() != ActualLocation.getId()) result = false;
		if(ExpectedLocation.getPage() != ActualLocation.getPage()) result = false;
		if(ExpectedLocation.getPlayerId() != ActualLocation.getPlayerId()) result = false;
		if(ExpectedLocation.getTacticId() != ActualLocation.getTacticId()) result = false;
		if(ExpectedLocation.getPlayerPosX() != ActualLocation.getPlayerPosX()) result = false;
		if(ExpectedLocation.getPlayerPosY() != ActualLocation.getPlayerPosY()) result = false;
		
		return result;
	}
}
