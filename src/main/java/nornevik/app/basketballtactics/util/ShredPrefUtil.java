/*
 * Reads and writes typed values in the app's default SharedPreferences, using one Editor created
 * in the constructor and reused by every setter.
 */
package nornevik.app.basketballtactics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Prefrenceアクセス機能のユーティリティクラス。
 */
public class ShredPrefUtil {
	private SharedPreferences  Pref;
	/**
	 * Each setter puts its value and commits at once, so no edits stay pending on this shared
	 * Editor between calls.
	 */
	private SharedPreferences.Editor  Editor;
	
	public ShredPrefUtil(Context context){
        Pref = PreferenceManager.getDefaultSharedPreferences(context);
        Editor  = Pref.edit();    
	}
	
	public boolean getBoolean(String key, boolean defaultValue){
		return Pref.getBoolean(key, defaultValue);
	}
	public void setBoolean(String key, boolean value){
		Editor.putBoolean(key, value); 
		// commit writes to storage synchronously, so the calling thread waits until the value is
		// saved.
		Editor.commit();
	}
	public int getInt(String key, int defaultValue){
		return Pref.getInt(key, defaultValue);
	}
	public void setInt(String key, int value){
		Editor.putInt(key, value); 
		Editor.commit();
	}
	public String getString(String key, String defaultValue){
		return Pref.getString(key, defaultValue);
	}
	public void setString(String key, String value){
		Editor.putString(key, value); 
		Editor.commit();
	}
}
