/*
 * Keeps a listing of one directory as IconifiedText entries with folder or file icons. browseTo
 * and upOneLevel change currentDirectory only when the target is a directory. fill then rebuilds
 * directoryEntries from that directory's children, with names cut relative to the current path,
 * and sorts them.
 */
package nornevik.app.basketballtactics.filebrowser;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import nornevik.app.basketballtactics.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileBrowser {
	private enum DISPLAYMODE {ABSOLUTE, RELATIVE}

	private final DISPLAYMODE displayMode = DISPLAYMODE.RELATIVE;
	private List<IconifiedText> directoryEntries = new ArrayList<IconifiedText>();
	private File currentDirectory = new File("/");

	private Resources Res;

	public FileBrowser(String dir, Resources res) {
		Res = res;
		browseTo(new File(dir));
	}

	/**
	 * At the filesystem root getParent is null, so nothing changes.
	 */
	public void upOneLevel() {
		if (this.currentDirectory.getParent() != null)
			this.browseTo(this.currentDirectory.getParentFile());
	}

	/**
	 * A target that is not a directory leaves the current directory and the entries as they were,
	 * but its absolute path is still returned.
	 */
	public String browseTo(final File aDirectory) {
		if (aDirectory.isDirectory()) {
			this.currentDirectory = aDirectory;
			fill(aDirectory.listFiles());
		}
		return aDirectory.getAbsolutePath();
	}

	public List<IconifiedText> getDirectoryEntries() {
		return directoryEntries;
	}

	public void setDirectoryEntries(List<IconifiedText> directoryEntries) {
		this.directoryEntries = directoryEntries;
	}

	public File getCurrentDirectory() {
		return currentDirectory;
	}

	public void setCurrentDirectory(File currentDirectory) {
		this.currentDirectory = currentDirectory;
	}

	public DISPLAYMODE getDisplayMode() {
		return displayMode;
	}

	private void fill(File[] files) {
		// listFiles() returns null for unreadable directories
		if (files == null)
			files = new File[0];

		// The list is cleared in place, so a list obtained earlier from getDirectoryEntries sees
		// the new contents unless setDirectoryEntries swapped in another one.
		this.directoryEntries.clear();

		try {
			Thread.sleep(10);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// Add the ".." element needed to move up
		if (this.currentDirectory.getParent() != null)
			this.directoryEntries.add(new IconifiedText("..", Res.getDrawable(R.drawable.folder)));


		// currentIcon is not reset for each file, so an entry that is neither a directory nor a
		// file keeps the previous icon, or null if there was none yet.
		Drawable currentIcon = null;
		switch (this.displayMode) {
			case ABSOLUTE:
				for (File currentFile : files) {
					if (currentFile.isDirectory()) {
						currentIcon = Res.getDrawable(R.drawable.folder);
					} else if (currentFile.isFile()) {
						currentIcon = Res.getDrawable(R.drawable.file);
					}
					this.directoryEntries.add(new IconifiedText(currentFile.getPath(), currentIcon));
				}
				break;
			case RELATIVE: // On relative mode, cut the current path (and its separator) from the beginning
				// In /sdcard (length 7) the cut becomes 8, so /sdcard/music shows as music. At /
				// the length 1 is kept, so /etc shows as etc.
				int currentPathStringLenght = this.currentDirectory.getAbsolutePath().length();
				if (currentPathStringLenght > 1)
					currentPathStringLenght++;
				for (File currentFile : files) {
					if (currentFile.isDirectory()) {
						currentIcon = Res.getDrawable(R.drawable.folder);
					} else if (currentFile.isFile()) {
						currentIcon = Res.getDrawable(R.drawable.file);
					}
					this.directoryEntries.add(new IconifiedText(currentFile.getAbsolutePath().substring(currentPathStringLenght), currentIcon));
				}
				break;
		}
		// The order comes from IconifiedText's compareTo, and the .. entry is sorted together with
		// the rest.
		Collections.sort(this.directoryEntries);
	}

}
