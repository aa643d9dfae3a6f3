package com.ss.android.lark.openplatform.packagemanager.metapkg.pkg;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps, in the preferences named by getStorageName, one JSON object: each package identifier to
 * {"validVersions": {version: {"lastUsedTime": ms}}, "invalidVersions": {...}}. An invalid version
 * leaves validVersions (with its info) until it is made valid again.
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
        return preferences().getString(KEY_CONTENT, "{}");
    }

    private JSONObject readAll() {
        try {
            return new JSONObject(readStorageContent());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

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
            JSONObject from = child(info, valid ? INVALID : VALID);
            Object versionInfo = from.remove(version);
            child(info, valid ? VALID : INVALID).put(version, versionInfo == null ? new JSONObject() : versionInfo);
        } catch (JSONException e) {
            return;
        }
        preferences().edit().putString(KEY_CONTENT, all.toString()).apply();
    }

    @Override
    public synchronized void markPackageUsed(String identifier, String version) {
        JSONObject all = readAll();
        try {
            JSONObject info = child(all, identifier);
            child(info, INVALID).remove(version);
            child(child(info, VALID), version).put("lastUsedTime", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        preferences().edit().putString(KEY_CONTENT, all.toString()).apply();
    }
}
