/*
 * Singleton made eagerly at class load. getFullScopeAppIds asks the setting manager on every call,
 * keyed by this class, and keeps no copy of its own.
 */
package daltelin;

import com.ss.android.lark.appsetting.api.SettingManager;

/** The web apps' settings as delivered: the ids (a JSON array) of apps that get every scope. */
public final class WebAppSettings {
    private static final WebAppSettings INSTANCE = new WebAppSettings();

    private WebAppSettings() {
    }

    public static WebAppSettings getInstance() {
        return INSTANCE;
    }

    /** The JSON array of app ids, or null where none was delivered. */
    public String getFullScopeAppIds() {
        return SettingManager.getInstance().getString(WebAppSettings.class);
    }
}
