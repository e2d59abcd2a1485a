/*
 * Holds Scene objects and keeps the highest page number seen, which getNumOfScenes returns.
 * getLength and getSizeOfSceneList both return the entry count. Lookups by page scan the list:
 * getSceneByPageNum returns the first match, and getSeqNumFilteredSceneList returns every match in
 * a new list.
 */
package nornevik.app.basketballtactics.listmodel;

import nornevik.app.basketballtactics.data.Scene;

import java.util.ArrayList;

public class SceneListManager {
	private ArrayList<Scene> SceneList = null;
	private int NumOfScenes;
	
	public SceneListManager() {
		this.SceneList = new ArrayList<Scene>();
		this.NumOfScenes = 0;
	}
	
	public SceneListManager(ArrayList<Scene> scenelist) {
		this.SceneList = scenelist;
		// Sets the maximum with a full scan, giving 0 for an empty list; pages 1, 4, 2 give 4.
		this.countNumOfScenes();
	}
	
	public int getLength() {
		return SceneList.size();
	}
	
	public void addScene(Scene scene) {
		this.SceneList.add(scene);
		// Only raises the maximum, so adding a lower page leaves it unchanged.
		if (this.NumOfScenes < scene.getPage()) {
			this.NumOfScenes = scene.getPage();
		}
	}
	
	public Scene getScene(int pos) {
		return (SceneList.get(pos));
	}
	
	public Scene getSceneByPageNum(int pageNum) {
		// Stays null when no scene has this page.
		Scene scene = null;
		
		for (int i = 0; i < this.SceneList.size(); i++) {
			if (this.SceneList.get(i).getPage() == pageNum) {
				scene = this.SceneList.get(i);
				break;
			}
		}
		
		return scene;
	}
	
	public ArrayList<Scene> getSceneList() {
		return (SceneList);
	}
	
	public ArrayList<Scene> getSeqNumFilteredSceneList(int seqNum) {
		ArrayList<Scene> filteredList = new ArrayList<Scene>();
		
		for (int i = 0; i < this.SceneList.size(); i++) {
			if (seqNum == this.SceneList.get(i).getPage()) {
				filteredList.add(this.SceneList.get(i));
			}
		}
		
		return filteredList;
	}
	
	public int getNumOfScenes() {
		return this.NumOfScenes;
	}
	
	public int getSizeOfSceneList() {
		return this.SceneList.size();
	}
	
	private void countNumOfScenes() {
		int maxSeqNum = 0;
		
		for (int i = 0; i < this.SceneList.size(); i++) {
			if (maxSeqNum < this.SceneList.get(i).getPage()) {
				maxSeqNum = this.SceneList.get(i).getPage();
			}
		}
		
		this.NumOfScenes = maxSeqNum;
	}
}
