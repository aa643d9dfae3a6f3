/*
 * Thin wrappers over Android SharedPreferences opened in private mode (0): one reads a string with
 * a caller-supplied default, the other writes all entries of a map through one editor.
 */
package storage4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPrefsHelper {
	public static String getString20(Context context, String prefs_file, String key, String content){
		SharedPreferences sp = context.getSharedPreferences(prefs_file, 0);
		return sp.getString(key, content);
	}


	public static void putStrings(Context context, String prefs_file, Map<String, String> arr) {
		SharedPreferences settings = context.getSharedPreferences(prefs_file, 0);
		SharedPreferences.Editor editor = settings.edit();
		if(editor != null) {
			for(String key : arr.keySet()) {
				editor.putString(key, arr.get(key));
			}
			// commit writes synchronously and applies all entries together; its boolean result is
			// ignored.
			editor.commit();
		}
	}

}
