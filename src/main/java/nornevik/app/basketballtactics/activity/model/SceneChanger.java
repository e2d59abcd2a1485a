/*
 * Animates players between two consecutive pages of a tactic. prepareOffsetList computes a
 * per-frame step for each player from page N to page N+1. changeScene then adds that step to every
 * DrawingObject with a matching player id. Calling changeScene getFrameNum() times therefore moves
 * each object the full distance.
 */
package nornevik.app.basketballtactics.activity.model;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.render.DrawingObject;

import java.util.ArrayList;

public class SceneChanger {
	ArrayList<Offset> OffsetList;
	ArrayList<Scene> SceneList;
	LocationArray LocationList;
	ArrayList<DrawingObject> DrawingListToManage;
	float FrameNum;
	
	public SceneChanger(LocationArray locationList, ArrayList<DrawingObject> drawingList) {
		LocationList = locationList;
		DrawingListToManage = drawingList;
		FrameNum = 50;
	}

	public void prepareOffsetList(int PageNum) {
		ArrayList<Location> FromList = LocationList.subListByPage(PageNum);
		ArrayList<Location> ToList = LocationList.subListByPage(PageNum+1);
		OffsetList = new ArrayList<Offset>();
		
		// Locations on the two pages are paired by index. Both sub-lists must list players in the
		// same order, and the next page must hold at least as many entries as the current one.
		// Example: x 100 on page N and x 150 on page N+1 gives (150-100)/50 = 1.0 per frame.
		for(int i=0; i<FromList.size(); i++) {			
			Offset offsetToInsert = new Offset();
			offsetToInsert.player_id = ToList.get(i).getPlayerId();
			offsetToInsert.x = (ToList.get(i).getPlayerPosX() - FromList.get(i).getPlayerPosX())/FrameNum;
			offsetToInsert.y = (ToList.get(i).getPlayerPosY() - FromList.get(i).getPlayerPosY())/FrameNum;
			OffsetList.add(offsetToInsert);
		}
	}
	
	public int getFrameNum() {
		return (int) FrameNum;
	}
	
	public void changeScene() {
		for(int j=0; j<OffsetList.size(); j++) {
			for(int k=0; k<DrawingListToManage.size(); k++) {
				DrawingObject temp = DrawingListToManage.get(k);

				if(OffsetList.get(j).player_id == temp.getPlayerId()) {
					float posX = temp.getPosX();
					temp.setPosX(posX+OffsetList.get(j).x);
					float posY = temp.getPosY();
					temp.setPosY(posY+OffsetList.get(j).y);
				}
			}
		}
		
	}

	private class Offset {
		int player_id;
		float x;
		float y;
	}
	
}
