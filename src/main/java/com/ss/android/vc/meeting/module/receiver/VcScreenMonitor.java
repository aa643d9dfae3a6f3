/*
 * Answers on demand whether the keyguard is locked, looking up KeyguardManager from the app
 * context on every call.
 */
package com.ss.android.vc.meeting.module.receiver;

import android.app.KeyguardManager;
import android.content.Context;

import com.ss.android.vc.dependency.AppContextProvider;

/** Whether the device's screen is locked now (the keyguard shows). */
public final class VcScreenMonitor {
    private VcScreenMonitor() {
    }

    public static boolean isScreenLocked() {
        KeyguardManager keyguard = (KeyguardManager) AppContextProvider.getAppContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Without a KeyguardManager the screen counts as unlocked.
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
