/*
 * Wraps a list of Location records and answers lookups by linear scan: by page and player, by
 * location id, or all locations on one page. It keeps the caller's list object itself, so edits
 * made through returned Location objects reach every holder of that list.
 */
package nornevik.app.basketballtactics.activity.model;

import nornevik.app.basketballtactics.data.Location;

import java.util.ArrayList;

public class LocationIndicator {
	ArrayList<Location> LocationList;
	
	public LocationIndicator(ArrayList<Location> locationList) {
		LocationList = locationList;
	}
	
	public ArrayList<Location> getLocatioList() {
		return LocationList;
	}
	
	/**
	 * Returns the first match in list order, or null when that page has no location for the
	 * player.
	 */
	public Location getLocationFor(int page, int playerId) {
		for(int i=0; i<LocationList.size(); i++) {
			Location location = LocationList.get(i);
			if(location.getPage() == page && location.getPlayerId() == playerId) {
				return location;
			}
		}
		return null;
	}
	
	public Location getLocationFor(int id) {
		for(int i=0; i<LocationList.size(); i++) {
			Location location = LocationList.get(i);
			if(location.getId() == id) {
				return location;
			}
		}
		
		return null;
	}
	
	public ArrayList<Location> getLocationListForPage(int page) {
		ArrayList<Location> filteredList = new ArrayList<Location>();
		
		for(int i=0; i<LocationList.size(); i++) {
			Location location = LocationList.get(i);
			if(location.getPage() == page) {
				filteredList.add(location);
			}
		}
		
		return filteredList;
	}
}
