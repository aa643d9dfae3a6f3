/*
 * Turns an AudioManager mode constant into a readable name for log lines. Any value outside the
 * four modes handled here still yields a string.
 */
package com.ss.android.vc.meeting.utils;

import android.media.AudioManager;

/** The names of the audio manager's modes, for the logs. */
public final class AudioModeUtils {
    private AudioModeUtils() {
    }

    public static String getAudioModeName(int mode) {
        switch (mode) {
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            default:
                // The raw number stays visible, so a mode of 7 logs as MODE_UNKNOWN(7).
                return "MODE_UNKNOWN(" + mode + ")";
        }
    }
}
