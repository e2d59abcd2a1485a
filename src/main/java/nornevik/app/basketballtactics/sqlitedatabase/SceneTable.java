/*
 * Persists one Scene of a tactic, with its page, description and image file path, to the Scene
 * table, using one manager connection per call followed by cleanup.
 */
package nornevik.app.basketballtactics.sqlitedatabase;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import nornevik.app.basketballtactics.data.BasketballTacticsData;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.database.manager.DatabaseManager;

public class SceneTable  extends DatabaseTable{
	Scene SceneData;
	
	public SceneTable(DatabaseManager databaseManagerToUse, Scene sceneData) {
		super(databaseManagerToUse);
		SceneData = sceneData;
	}

	@Override
	public long insert() {
		long rowID = -1;

		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		// Column names differ from getter names here, for example getImagePath is written to
		// image_file.
		initialValues.put("tactic_id", SceneData.getTacticId());
		initialValues.put("page", SceneData.getPage());
		initialValues.put("desc", SceneData.getDesc());
		initialValues.put("image_file", SceneData.getImagePath());

		try	{
			// Returns the SQLite-assigned row ID, or -1 when the insert fails.
			rowID = myWritableDb.insert("Scene", null, initialValues);
		} catch(SQLException e)	{
			return rowID;
		}

		DatabaseManagerToUse.cleanup();

		return rowID;
	}
	
	@Override
	public boolean update() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		ContentValues initialValues = new ContentValues();

		initialValues.put("tactic_id", SceneData.getTacticId());
		initialValues.put("page", SceneData.getPage());
		initialValues.put("desc", SceneData.getDesc());
		initialValues.put("image_file", SceneData.getImagePath());

		boolean ret = false;

		try	{
			 // Replaces all four columns of the row whose _id equals the scene's id; true is
			 // returned even if no row matched.
			 myWritableDb.update("Scene", initialValues,
					 "_id = " + SceneData.getId(), null);
		}  catch(SQLException e)	{
			DatabaseManagerToUse.cleanup();
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	@Override
	public boolean delete() {
		SQLiteDatabase myWritableDb = DatabaseManagerToUse.openSQLiteDatabase();

		boolean ret = false ;

		try	{
			// Removes only the row for this scene's id; rows in other tables that refer to it are
			// not touched here.
			myWritableDb.delete("Scene", "_id = " + SceneData.getId(), null);
		} catch(SQLException e)	{
			return ret;
		}

		DatabaseManagerToUse.cleanup();

		return true;
	}

	@Override
	public BasketballTacticsData getData() {
		return SceneData;
	}

	@Override
	public void changeData(BasketballTacticsData data) {
		SceneData = (Scene) data;
		
	}
	

}
