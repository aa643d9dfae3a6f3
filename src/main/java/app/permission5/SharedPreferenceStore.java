/*
 * Keeps each app's permission decision per code in a private preferences file, under the key
 * "appId:code" as 1 or 0, with its save time under that key plus ":time". Which codes may be asked
 * for is kept apart, in memory only.
 */
package app.permission5;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The permission decisions in a preferences file; every code may be asked for unless disabled. */
public class SharedPreferenceStore implements PreferenceStore {
    private final SharedPreferences prefs;
    /**
     * Codes turned off by setEnabledForCode; it starts empty with each new store, so every code is
     * enabled until told otherwise.
     */
    private final Set<Integer> disabledCodes = new HashSet<>();

    public SharedPreferenceStore(Context context) {
        prefs = context.getSharedPreferences("open_app_permissions", Context.MODE_PRIVATE);
    }

    private static String key(String appId, int code) {
        return appId + ":" + code;
    }

    @Override
    public boolean hasIntValue(String appId, int code) {
        return prefs.contains(key(appId, code));
    }

    @Override
    public boolean setBooleanFlag(int code, String appId, boolean value) {
        // Only the first value is saved: once an entry exists the call changes nothing and returns
        // the stored decision.
        if (!hasIntValue(appId, code)) {
            saveEntry(code, appId, value, System.currentTimeMillis());
        }
        return getIntValue(code, appId, 0) == 1;
    }

    @Override
    public int getIntValue(int code, String appId, int defaultValue) {
        return prefs.getInt(key(appId, code), defaultValue);
    }

    @Override
    public synchronized boolean isEnabledForCode(int code) {
        return !disabledCodes.contains(code);
    }

    /** Lets the permission be asked for, or not. */
    public synchronized void setEnabledForCode(int code, boolean enabled) {
        if (enabled) disabledCodes.remove(code); else disabledCodes.add(code);
    }

    @Override
    public void saveEntry(int code, String appId, boolean granted, long time) {
        // Both writes go in one edit, so the decision and its time are saved together.
        prefs.edit().putInt(key(appId, code), granted ? 1 : 0).putLong(key(appId, code) + ":time", time).apply();
    }
}
