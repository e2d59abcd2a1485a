/*
 * Holds Location objects and tracks the highest page number among them, which getNumOfLocations
 * reports instead of the list size. That maximum is found by a scan when a list is passed in and
 * raised by addLocation. getSeqNumFilteredLocationList returns a new list of the entries on one
 * page.
 */
package nornevik.app.basketballtactics.listmodel;

import nornevik.app.basketballtactics.data.Location;

import java.util.ArrayList;

public class LocationListManager {
	private ArrayList<Location> LocationList = null;
	private int NumOfLocations;
	
	public LocationListManager() {
		this.LocationList = new ArrayList<Location>();
		this.NumOfLocations = 0;
	}
	
	public LocationListManager(ArrayList<Location> locationList) {
		this.LocationList = locationList;
		// The scan starts from 0, so an empty list, or one with no page above 0, gives 0; pages 1,
		// 3, 2 give 3.
		this.countNumOfLocations();
	}
	
	public int getLength() {
		return LocationList.size();
	}
	
	public void addLocation(Location location) {
		this.LocationList.add(location);
		// This only ever raises the stored maximum: adding page 2 after page 3 keeps 3.
		if (this.NumOfLocations < location.getPage()) {
			this.NumOfLocations = location.getPage();
		}
	}
	
	public Location getLocation(int pos) {
		return (LocationList.get(pos));
	}
	
	public ArrayList<Location> getLocationList() {
		return (LocationList);
	}
	
	public ArrayList<Location> getSeqNumFilteredLocationList(int seqNum) {
		ArrayList<Location> filteredList = new ArrayList<Location>();
		
		for (int i = 0; i < this.LocationList.size(); i++) {
			if (seqNum == this.LocationList.get(i).getPage()) {
				filteredList.add(this.LocationList.get(i));
			}
		}
		
		return filteredList;
	}
	
	public int getNumOfLocations() {
		return this.NumOfLocations;
	}
	
	private void countNumOfLocations() {
		int maxSeqNum = 0;
		
		for (int i = 0; i < this.LocationList.size(); i++) {
			if (maxSeqNum < this.LocationList.get(i).getPage()) {
				maxSeqNum = this.LocationList.get(i).getPage();
			}
		}
		
		this.NumOfLocations = maxSeqNum;
	}
}
