/*
 * Opens a private SharedPreferences file named fg_store_ plus the user id, so each user's values
 * stay apart; a null id gives a file named with "null". Each forUser call wraps the file anew.
 * Writes go through apply, so readers see them at once and the disk write follows later.
 */
package fgstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.norriren.framework.utils.ApplicationHolder;

/** The feature-gating store of one user: a SharedPreferences file per user id. */
public final class FGSpStore {
    private final SharedPreferences prefs;

    private FGSpStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static FGSpStore forUser(String userId) {
        return new FGSpStore(ApplicationHolder.getApplication()
                .getSharedPreferences("fg_store_" + userId, Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
