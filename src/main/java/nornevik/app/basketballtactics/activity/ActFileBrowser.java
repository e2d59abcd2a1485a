/*
 * Shows a browsable list of files and folders, starting at Define.PATH_USER_TACTIC, using
 * FileBrowser for navigation and IconifiedTextListAdapter for display. Tapping ".." moves up one
 * level and tapping a folder opens it. Tapping a file returns its path to the calling activity
 * under "SelectedFilePath" and closes this screen.
 */
package nornevik.app.basketballtactics.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import nornevik.app.basketballtactics.Define;
import nornevik.app.basketballtactics.filebrowser.FileBrowser;
import nornevik.app.basketballtactics.filebrowser.IconifiedText;
import nornevik.app.basketballtactics.filebrowser.IconifiedTextListAdapter;

import java.io.File;
import java.util.List;

public class ActFileBrowser extends ListActivity {
    private FileBrowser  Browser;
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Resources res = getResources();
        Browser = new FileBrowser(Define.PATH_USER_TACTIC, res);
        setListItem(Browser.getDirectoryEntries());
    }
    
    /**
     * The adapter is filled from Browser's current entries, not from the list argument, so the
     * result is the same either way.
     */
    private void setListItem(List<IconifiedText> list) {
        IconifiedTextListAdapter itla = new IconifiedTextListAdapter(this);
        itla.setListItems(Browser.getDirectoryEntries());
        setListAdapter(itla);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if ((Browser.getDirectoryEntries().get(position).getText()).equals("..")) {
            Browser.upOneLevel();
        } else {
            // The full path is built from the current directory's absolute path, a "/" and the
            // tapped entry's text.
            File clickedFile = new File(Browser.getCurrentDirectory().getAbsolutePath()
                        + "/"
                        + Browser.getDirectoryEntries().get(position).getText());
            if (clickedFile.isDirectory()) {
                Browser.browseTo(clickedFile);
            }
            else if (clickedFile.isFile())
            {
            	String strPath = Browser.browseTo(clickedFile);
            	returnFilePath(strPath);
            }
        }
        // Runs after every tap, so the list always shows the directory FileBrowser is now in.
        setListItem(Browser.getDirectoryEntries());
    }
    
    private void returnFilePath(String strPath) {		
		Intent intent = getIntent();
        
        intent.putExtra("SelectedFilePath", strPath);
        setResult(RESULT_OK, intent);
        
        finish();
	}
}
