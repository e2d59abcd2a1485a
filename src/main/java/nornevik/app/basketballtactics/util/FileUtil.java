/*
 * Wraps java.io calls for creating and listing directories, writing whole files, and reading files
 * as UTF-8 text. Every method builds its own File or stream from the given path, so no state is
 * shared between calls. On failure a method prints the stack trace and returns false or null
 * instead of throwing, so callers must check the result.
 */
package nornevik.app.basketballtactics.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * ファイル操作のユーティリティクラス。
 */
public class FileUtil {
	/**
	 * 指定したパスにディレクトリを作成する。<br>
	 * 親ディレクトリが見つからない場合などは作成できない。
	 *
	 * @param path 作成対象のディレクトリ
	 * @return 作成に成功した場合はtrue、失敗した場合はfalse
	 */
	public static boolean makeDir(String path) {
		File folder = new File(path);
		// mkdir creates only the last path element, so it returns false when the parent is missing
		// or the directory already exists.
		return folder.mkdir();
		
	}
	/**
	 * 指定したパスのフォルダ内にあるすべてのファイルを取得する。
	 * 
	 * @param path 対象のフォルダパス
	 * @return 見つかったすべてのファイル
	 */
	public static File[] getFileList(String path) {
		File file = new File(path);
		// listFiles returns null, not an empty array, when the path is not a readable directory.
		return file.listFiles();
	}
	/**
	 * 指定したファイルに文字列を書き込む。<br>
	 * ファイルが存在しない場合は新しく作成する。
	 * 
	 * @param path 対象のファイルパス
	 * @param str 書き込む文字列
	 * @return 書き込みに成功した場合はtrue、失敗した場合はfalseを返す。
	 */
	public static boolean writeFile(String path, String str) {
		boolean ret;
		File f1 = new File(path);
		try{
			// Opening the stream creates the file or truncates an existing one, so str replaces
			// the whole previous content.
			FileOutputStream outstr = new FileOutputStream(f1);
			try {
				outstr.write(str.getBytes());
			} finally {
				// Closing in finally releases the descriptor even when write throws, and that
				// exception then reaches the IOException handler.
				outstr.close();
			}
			ret = true;
		}catch(FileNotFoundException e){
			e.printStackTrace();
			ret = false;
			
		}catch(IOException e){
			e.printStackTrace();
			ret = false;
		}
		
		return ret;
	}

	public static ArrayList<String> readFilePerLine(String path) {
		ArrayList<String> ret = null;
		File file = new File(path);
		try {
			FileInputStream instr = new FileInputStream(file);
			InputStreamReader insReader = new InputStreamReader(instr, "UTF-8");
			BufferedReader reader = new BufferedReader(insReader);

			ArrayList<String> strlist = new ArrayList<String>();
			String str = null;
			// readLine strips line terminators, so an empty file gives an empty list, while a
			// missing file gives null.
			while ((str = reader.readLine()) != null) {
				strlist.add(str);
			}
			reader.close();
			ret = strlist;
		}catch (FileNotFoundException e) {
			e.printStackTrace();
			ret = null;

		} catch (IOException e) {
			e.printStackTrace();
			ret = null;

		}
		return ret;
	}
	
	public static String readFile(String path) {
		String ret = null;
		File file = new File(path);
		try {
			FileInputStream instr = new FileInputStream(file);
			InputStreamReader insReader = new InputStreamReader(instr, "UTF-8");
			BufferedReader reader = new BufferedReader(insReader);
			String str = null;
			String strFull = "";
			while ((str = reader.readLine()) != null) {
				// Every line gets "\n" appended, so "a\r\nb" with no final newline comes back as
				// "a\nb\n".
				strFull += str + "\n";
			}
			reader.close();
			ret = strFull;
		}catch (FileNotFoundException e) {
			e.printStackTrace();
			ret = null;

		} catch (IOException e) {
			e.printStackTrace();
			ret = null;

		}
		return ret;
	}
	
	public static FileInputStream getFileInputStream(String filename){
		FileInputStream ret = null;
		try {
			// The caller owns and must close the returned stream, which is null when the file
			// cannot be opened.
			ret = new FileInputStream(filename);
		}  catch (FileNotFoundException e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}
	
	/**
	 * 指定したフォルダの存在を確認する。
	 * @param path 対象のフォルダパス
	 * @return　存在する場合はtrue,しない場合はfalseを返す。
	 */
	public static boolean isFolderExists(String path){
		File folder = new File(path);
		return folder.exists();
	}
}
