/*
 * Wraps one SharedPreferences file named after the given name plus a .sp suffix. The constructor
 * first asks a settings config service for the preferences and falls back to the app context. If
 * that throws on an encrypted device, it moves the file into device-protected storage and opens it
 * there. Reads catch any exception, report it and return the caller's default. Writes go to one
 * editor and reach disk only on apply.
 */
package storage2;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.internal.IEnsureWrapper;
import com.bytedance.services.apm.api.IEnsure;

import settings4.SettingsEditor;
import view.ApiProxy;

class SettingsStorage implements SettingsEditor {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private IEnsure reporter;


    public SettingsStorage(Context context, String name, boolean type) {
        SettingsConfigProvider service =
                ServiceManager.getService(SettingsConfigProvider.class);
        // If the service or its config is absent, prefs stays null and the platform lookup below
        // is used.
        if (service != null && service.getConfig() != null) {
            prefs = service.getConfig().m(context, name + ".sp", 0, type);
        }
        //prefs should never be null
        try {
            if (null == prefs) {
                prefs = context.getSharedPreferences(name + ".sp", Context.MODE_PRIVATE);
            }
        } catch (IllegalStateException ex) {
            // prevent "SharedPreferences in credential encrypted storage are not available until after user is
            // unlocked"
            if (!isDeviceEncrypted(context)) {
                // The fallback applies only to encrypted devices; otherwise the original error is
                // rethrown.
                throw ex;
            }
            // createDeviceProtectedStorageContext requires API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Context storageContext = context.createDeviceProtectedStorageContext();
                // When the move reports failure, the config's k() is called; the preferences are
                // still opened from device-protected storage.
                if (!storageContext.moveSharedPreferencesFrom(context, name + ".sp")) {
                    if (service != null && service.getConfig() != null) {
                        service.getConfig().k();
                    }
                }
                if (null == prefs) {
                    prefs = storageContext.getSharedPreferences(name + ".sp", Context.MODE_PRIVATE);
                }
            }
        }

        // One editor serves every write, so putString calls accumulate until apply.
        editor = prefs.edit();
    }

    /**
     * return whether is  device encrypting status
     * the APP would have different behavior when is under this status
     *
     * @param context context
     * @return return true mean the app is under device encrypting status, can not access the disk
     */
    private static boolean isDeviceEncrypted(Context context) {
        // Below API 26 (O) the device is treated as not encrypted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        DevicePolicyManager manager =
                (DevicePolicyManager) ApiProxy.getSystemServiceSafe(context, Context.DEVICE_POLICY_SERVICE);
        if (null == manager) {
            return false;
        }
        boolean isEncrypted = false;
        try {
            int status = manager.getStorageEncryptionStatus();
            // Both per-user and whole-device active statuses count as encrypted. Any other status,
            // or an IllegalStateException, yields false.
            isEncrypted = (status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER
                    || status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        return isEncrypted;
    }

    private void reportException(Exception e) {
        // The reporter is fetched on the first failure and cached; if it is still null, the
        // exception is dropped.
        if (reporter == null) {
            reporter = IEnsureWrapper.getInstance();
        }
        if (reporter != null) {
            reporter.reportLogException(e);
        }
    }

    public String getStringOrDefault(String name, String defaultValue) {
        try {
            return prefs.getString(name, defaultValue);
        } catch (Exception e) {
            reportException(e);
            return defaultValue;
        }
    }

    @Override
    public void apply() {
        editor.apply();
    }

    @Override
    public boolean contains(String name) {
        return prefs.contains(name);
    }

    @Override
    public int getInt(String name, int defaultValue) {
        try {
            return prefs.getInt(name, defaultValue);
        } catch (Exception e) {
            reportException(e);
            return defaultValue;
        }
    }

    @Override
    public String getString(String name) {
        // Both a missing key and a read error return the empty string.
        return getStringOrDefault(name, "");
    }

    @Override
    public void putString(String name, String value) {
        editor.putString(name, value);
    }
}
