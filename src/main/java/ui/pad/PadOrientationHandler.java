/*
 * Decides whether the app treats the device as a pad and should use pad layout. isPadLayoutEnabled
 * and isPadActivity build on isPad. isPad starts from isPadDevice, which comes from the
 * build-characteristics system property, and falls back to the foreground user's pad-mode setting.
 * Results are kept in three static Boolean caches, where null means not yet computed. When the
 * user settings force phone mode, isPad and isPadFromSystemProperties return false before any
 * cache is read.
 */
package ui.pad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ss.android.lark.utils.MultiWindowHelper;
import com.ss.android.vc.common.utils.DeviceUtils2;
import com.ss.android.vc.dependency.AppContextProvider;
import com.ss.android.vc.usercomponent.ForegroundUser;
import com.ss.vc.base.platform.impl.Logger;

import sysprop.SystemPropertyReader;

public class PadOrientationHandler {

    private static Boolean cachedIsPad;
    private static Boolean cachedIsPadDevice;
    private static Boolean cachedIsPadProperty;

    public static boolean isPadLayoutEnabled(Activity activity) {
        if (!isPad()) {
            return false;
        }
        return !DeviceUtils2.isPhoneLayoutForced() && isPadActivity(activity);
    }

    public static boolean isPadActivity(Activity activity) {
        if (!isPad()) {
            return false;
        }
        // Falls back to the application context when no activity is given, and returns false if
        // neither is available.
        Context context = null;
        if (activity != null) {
            context = activity;
        } else {
            context = AppContextProvider.getAppContext();
        }
        if (context == null) {
            return false;
        }
        return MultiWindowHelper.isLargeScreen(context);
    }

    public static boolean isPad() {
        if (ForegroundUser.getForegroundUser().rm().isPhoneModeForced()) {
            return false;
        }
        // A stored false is checked again against the user's pad-mode setting on every call. A
        // true from either source stays in the static field for the life of the process.
        if (cachedIsPad == null) {
            cachedIsPad = isPadDevice();
            Logger.logInfo("PadOrientationHandler", "[isPad]", cachedIsPad + "");
        }
        if (!cachedIsPad) {
            cachedIsPad = ForegroundUser.getForegroundUser().rm().isPadModeEnabled();
        }
        return cachedIsPad;
    }

    public static boolean isPadDevice() {
        // Caches whatever the property check returns, including a false returned only because
        // phone mode was forced at that first call.
        if (cachedIsPadDevice == null) {
            cachedIsPadDevice = isPadFromSystemProperties();
            Logger.logInfo("PadOrientationHandler", "[isPadDevice]", cachedIsPadDevice + "");
        }
        return cachedIsPadDevice;
    }

    public static boolean isPadFromSystemProperties() {
        if (ForegroundUser.getForegroundUser().rm().isPhoneModeForced()) {
            return false;
        }
        if (cachedIsPadProperty != null) {
            return cachedIsPadProperty;
        }
        String deviceType = SystemPropertyReader.getSystemProperty("ro.build.characteristics", "");
        Logger.logInfo("PadOrientationHandler", "[isPadInProperties]", "ro.build.characteristics: " + deviceType);
        // Tablet uses a substring match, so "tablet,nosdcard" counts. Tv and automotive need an
        // exact match, so "tv,nosdcard" does not.
        cachedIsPadProperty = deviceType.contains("tablet") ||
                TextUtils.equals("tv", deviceType) ||
                TextUtils.equals("automotive", deviceType);
        return cachedIsPadProperty;
    }
}
