/*
 * Stores per-package version records as one JSON text under the "content" key, read whole and
 * written whole on every change. Every public method is synchronized on the instance, so one
 * call's read-modify-write steps never interleave with another's on that instance.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.pkg;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps, in the preferences named by getStorageName, one JSON object: each package identifier to
 * {"validVersions": {version: {"lastUsedTime": ms}}, "invalidVersions": {...}}. A version made
 * invalid (its files about to be deleted) leaves validVersions with its info; made valid again (the
 * delete went through), it leaves invalidVersions too. Only markPackageUsed, when the version is
 * loaded again, puts it back among the valid versions.
 */
public abstract class PackageInfoStorage implements PackageStorageService {
    private static final String KEY_CONTENT = "content";
    private static final String VALID = "validVersions";
    private static final String INVALID = "invalidVersions";

    private final IAppContext appContext;

    public PackageInfoStorage(IAppContext appContext) {
        this.appContext = appContext;
    }

    public abstract String getStorageName();

    private SharedPreferences preferences() {
        return appContext.getApplicationContext().getSharedPreferences(getStorageName(), Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String readStorageContent() {
        // An unset store reads as "{}", an empty record set.
        return preferences().getString(KEY_CONTENT, "{}");
    }

    private JSONObject readAll() {
        try {
            return new JSONObject(readStorageContent());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Returns the object under key, first attaching an empty one when the key is absent or holds
     * no object, so callers can chain down without null checks.
     */
    private static JSONObject child(JSONObject parent, String key) throws JSONException {
        JSONObject object = parent.optJSONObject(key);
        if (object == null) {
            object = new JSONObject();
            parent.put(key, object);
        }
        return object;
    }

    @Override
    public synchronized String getPackageInfo(String identifier) {
        JSONObject info = readAll().optJSONObject(identifier);
        return info == null ? null : info.toString();
    }

    @Override
    public synchronized void setPackageValidity(String identifier, String version, boolean valid) {
        JSONObject all = readAll();
        try {
            JSONObject info = child(all, identifier);
            if (valid) {
                child(info, INVALID).remove(version);
            } else {
                Object versionInfo = child(info, VALID).remove(version);
                // Moves the version's info, e.g. {"lastUsedTime": 5}, from valid to invalid; a
                // version with no valid info gets an empty object there.
                child(info, INVALID).put(version, versionInfo == null ? new JSONObject() : versionInfo);
            }
        } catch (JSONException e) {
            // On a JSON error, nothing is written.
            return;
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new text, so a following read sees it.
        preferences().edit().putString(KEY_CONTENT, all.toString()).apply();
    }

    @Override
    public synchronized void markPackageUsed(String identifier, String version) {
        JSONObject all = readAll();
        try {
            JSONObject info = child(all, identifier);
            child(info, INVALID).remove(version);
            // Records the current time in milliseconds, creating the identifier's and version's
            // objects as needed and keeping any other keys in that version's info.
            child(child(info, VALID), version).put("lastUsedTime", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        preferences().edit().putString(KEY_CONTENT, all.toString()).apply();
    }
}
