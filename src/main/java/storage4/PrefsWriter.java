/*
 * Encodes a value with PrefsCodec's key and stores it as one string entry in the named preferences
 * file.
 */
package storage4;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import security.PrefsCodec;

import util.text2.StringUtils2;

public final class PrefsWriter {
	public static synchronized void putPrefValue(Context context, String prefs_file, String key, String content) {
		// A null context or a blank file name or key makes this a silent no-op.
		if(!StringUtils2.isBlank(prefs_file) && !StringUtils2.isBlank(key) && context != null) {
			// Encoding or write failures are swallowed, so the caller gets no sign that nothing
			// was stored.
			try {
				String type = PrefsCodec.encode(PrefsCodec.getKey(), content);
				Map<String, String> arr = new HashMap<String, String>();
				arr.put(key, type);
				SharedPrefsHelper.putStrings(context, prefs_file, arr);
			} catch(Throwable e) {
			}
		}
	}
}
