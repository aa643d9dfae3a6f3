/*
 * Reads and writes preference values that are stored encoded with PrefsCodec's key, using
 * SharedPrefsHelper for the string storage. Both methods lock on the SecurePrefs class, so they
 * never run at once. PrefsWriter locks on its own class instead.
 */
package storage4;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import security.PrefsCodec;

import util.text2.StringUtils2;

public class SecurePrefs {
    public static String getSecureValue(Context context, String prefsFile, String key) {
        synchronized (SecurePrefs.class) {
            if (context != null && !StringUtils2.isBlank(prefsFile) && !StringUtils2.isBlank(key)) {
                try {
                    // The empty default means a missing key and a stored blank value both give
                    // null below.
                    String encodedValue = SharedPrefsHelper.getString20(context, prefsFile, key, "");
                    if (!StringUtils2.isBlank(encodedValue)) {
                        String decodedValue = PrefsCodec.decode(PrefsCodec.getKey(), encodedValue);
                        return decodedValue;
                    }
                    else {
                        return null;
                    }
                } catch (Throwable e) {
                    // Read or decode failures also give null, so callers cannot tell failure from
                    // absence.
                    return null;
                }
            }
            // Reached when the context is null or the file name or key is blank.
            return null;
        }
    }

    public static void putSecureValue(Context context, String prefsFile, String key, String value) {
        synchronized (SecurePrefs.class) {
            if (StringUtils2.isBlank(prefsFile) || StringUtils2.isBlank(key) || context == null) {
                return;
            }
            try {
                // Mirrors getSecureValue: the value is encoded before storing, and any failure is
                // swallowed.
                String type = PrefsCodec.encode(PrefsCodec.getKey(), value);
                Map<String, String> prefKeyValueMap = new HashMap<>();
                prefKeyValueMap.put(key, type);
                SharedPrefsHelper.putStrings(context, prefsFile, prefKeyValueMap);
            } catch (Throwable e) {
            }
        }
    }














}
