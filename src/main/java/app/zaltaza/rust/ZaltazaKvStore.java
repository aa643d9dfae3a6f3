/*
 * Each store is a SharedPreferences file looked up by name on every call. An expiring string keeps
 * its deadline under a second key, made by adding a suffix to its own key. Every read checks that
 * deadline first and deletes both keys once it has passed, so a read can also write.
 */
package app.zaltaza.rust;

import android.content.Context;
import android.content.SharedPreferences;

import app.runtime2.AppContextHolder;

/**
 * A key-value store of the project's data layer, kept in one SharedPreferences file. A value set
 * with an expiry reads as absent (null) once that time has passed.
 */
public final class ZaltazaKvStore {
    private static final String EXPIRE_SUFFIX = "#expire_at";

    private final String name;

    ZaltazaKvStore(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private boolean expired(String key) {
        // 0 means no deadline, because a missing key reads as 0.
        long expireAt = prefs().getLong(key + EXPIRE_SUFFIX, 0L);
        // A value set at 1000 with expireMillis 500 gets expireAt 1500, and a read at 1500 or
        // later removes it.
        if (expireAt > 0L && System.currentTimeMillis() >= expireAt) {
            prefs().edit().remove(key).remove(key + EXPIRE_SUFFIX).apply();
            return true;
        }
        return false;
    }

    /** The string under key, or null when there is none. */
    public String getString(String key) {
        if (expired(key)) return null;
        return prefs().getString(key, null);
    }

    public void setString(String key, String value) {
        // Removing the deadline here means a plain set overrides an earlier expiring one.
        prefs().edit().putString(key, value).remove(key + EXPIRE_SUFFIX).apply();
    }

    /** Keeps value under key for expireMillis from now. */
    public void setStringWithExpire(String key, String value, long expireMillis) {
        prefs().edit()
                .putString(key, value)
                .putLong(key + EXPIRE_SUFFIX, System.currentTimeMillis() + expireMillis)
                .apply();
    }

    /** The boolean under key, or null when there is none. */
    public Boolean getBoolean(String key) {
        // contains tells a stored false apart from a missing key, which getBoolean alone cannot
        // do.
        if (expired(key) || !prefs().contains(key)) return null;
        return prefs().getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The long under key, or null when there is none. */
    public Long getLong(String key) {
        // The contains check keeps a missing key from reading as 0.
        if (expired(key) || !prefs().contains(key)) return null;
        return prefs().getLong(key, 0L);
    }

    public void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    void clear() {
        prefs().edit().clear().apply();
    }
}
