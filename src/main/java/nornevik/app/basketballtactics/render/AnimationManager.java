/*
 * Moves players between tactic pages in equal steps. Set the direction and frame count first, then
 * call prepareAnimateMove once to compute each player's per-frame step toward the next or previous
 * page. Each later calcNextOffset call fills the offset list with the step times the current
 * frame, then advances the frame. getOffsetList returns that same list, which every call clears
 * and refills.
 */
package nornevik.app.basketballtactics.render;

import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;

import nornevik.app.basketballtactics.listmodel.PlayerInfoManager;
import nornevik.app.basketballtactics.model.PlayerInfo;

import java.util.ArrayList;

public class AnimationManager {

	ArrayList<PointF> DiffList;

	ArrayList<PointF> OffsetList;

	PlayerInfoManager CurrentPlayerInfoManager;

	int FramePerPage;

	boolean isForward;

	int CurrentFrame;

	public AnimationManager(PlayerInfoManager playerInfoManager) {
		this.CurrentPlayerInfoManager = playerInfoManager;
		this.DiffList = new ArrayList<PointF>();
		this.OffsetList = new ArrayList<PointF>();
		this.CurrentFrame = 0;
	}

	public ArrayList<PointF> getOffsetList() {
		return this.OffsetList;
	}

	public boolean isForward() {
		return isForward;
	}

	public void setForward(boolean isForward) {
		this.isForward = isForward;
	}

	public int getFramePerPage() {
		return FramePerPage;
	}

	public void setFramePerPage(int framePerPage) {
		FramePerPage = framePerPage;
	}

	/**
	 * Prepare animate move before animation
	 * 
	 * @param pageNum
	 *            should be the page that player started
	 */
	public void prepareAnimateMove(int pageNum) {
		this.DiffList.clear();
		this.CurrentFrame = 0;
		ArrayList<PlayerInfo> ListFrom;
		ArrayList<PlayerInfo> ListTo;
		int size;
		if (isForward == true) {
			ListFrom = CurrentPlayerInfoManager
					.getPlayerInfoListByPageNum(pageNum);
			ListTo = CurrentPlayerInfoManager
					.getPlayerInfoListByPageNum(pageNum + 1);
			size = ListFrom.size();
		} else {
			Log.d("Basket", "prepare Animate is called for isForward=flase");
			ListFrom=CurrentPlayerInfoManager.getPlayerInfoListByPageNum(pageNum);
			ListTo=CurrentPlayerInfoManager.getPlayerInfoListByPageNum(pageNum-1);
			size = ListFrom.size();
		}
		// Players are paired by list index, so both pages must list players in the same order, and
		// the target page must have at least as many. Example: x going from 100 to 160 over 20
		// frames gives a step of 3.
		for (int i = 0; i < size; i++) {
			Point ptTo = ListTo.get(i).getPlayerPos();
			Point ptFrom = ListFrom.get(i).getPlayerPos();
			PointF ptOffset = new PointF(
					(float) (ptTo.x - ptFrom.x) / FramePerPage,
					(float) (ptTo.y - ptFrom.y) / FramePerPage);
			this.DiffList.add(ptOffset);
		}
	}

	public void calcNextOffset() {
		this.OffsetList.clear();
		for (int i = 0; i < DiffList.size(); i++) {
			PointF offset = new PointF(
						DiffList.get(i).x * CurrentFrame,
						DiffList.get(i).y * CurrentFrame);
			this.OffsetList.add(offset);
		}
		// The first call after preparing uses frame 0, so offsets start at zero; with a step of 3,
		// frame 20 reaches the full 60.
		CurrentFrame++;
	}
}
