/*
 * Extends the list of Location records with linear-scan lookups by Id, by PlayerId, and by
 * PlayerId on one Page; each returns the first match in list order, or null when nothing matches.
 */
package nornevik.app.basketballtactics.customtype;

import nornevik.app.basketballtactics.data.Location;

import java.util.ArrayList;

public class LocationArray extends ArrayList<Location> {
	public Location getById(int Id) {
		for(int i=0; i<this.size(); i++) {
			Location location = this.get(i);
			if(location.getId() == Id) {
				return location;
			}
		}
		return null;
	}

	/**
	 * Returns a new LocationArray of the same Location objects, not copies, whose page matches; it
	 * is empty when none do.
	 */
	public LocationArray subListByPage(int page) {
		LocationArray subList = new LocationArray();
		for(int i=0; i<this.size(); i++) {
			Location location = this.get(i);
			if(location.getPage() == page) {
				subList.add(location);
			}
		}
		return subList;
	}

	public Location getByPlayerIdWithPage(int PlayerId, int Page) {
		for(int i=0; i<this.size(); i++) {
			Location location = this.get(i);
			if(location.getPlayerId() == PlayerId && location.getPage() == Page) {
				return location;
			}
		}
		return null;
	}
	
	public Location getByPlayerId(int PlayerId) {
		for(int i=0; i<this.size(); i++) {
			Location location = this.get(i);
			if(location.getPlayerId() == PlayerId) {
				return location;
			}
		}
		return null;
	}

}
