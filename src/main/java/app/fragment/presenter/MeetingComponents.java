/*
 * Gives a meeting the current user's id and background flag, and derives per-user helpers from
 * them.
 */
package app.fragment.presenter;

import com.ss.android.vc.module.customringtone.CustomRingToneHelper;

import org.koin.java.KoinJavaComponent;

import synoren.HardwareManager;

/**
 * The user a meeting runs for, as its reports and players see them: the user's id and whether the
 * user runs in the background (another account than the one in front).
 */
public interface MeetingComponents {
    String getUserId();

    boolean isBackgroundEnabled();

    /** The user's chosen ring tone for meeting calls and how it loads. */
    default CustomRingToneHelper getCustomRingToneHelper() {
        // Builds the helper from getUserId on each call, so it follows the id at the time of the
        // call.
        return CustomRingToneHelper.forUser(getUserId());
    }

    /** The user's hardware audio devices (their binding and connection), as registered at the start; null when none is. */
    default HardwareManager getHardwareSessionManager() {
        // Resolved from Koin on each call.
        return KoinJavaComponent.getOrNull(HardwareManager.class);
    }
}
