package com.ss.android.lark.openplatform.common.util;

import java.util.Locale;

/** The open platform's player time helpers (milliseconds). */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** mm:ss, or h:mm:ss from an hour on; a negative time shows as 00:00. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The position as a percentage (0..100) of the duration; 0 with no duration. */
    public static int calcProgress(long current, long duration) {
        if (duration <= 0 || current <= 0) return 0;
        if (current >= duration) return 100;
        return (int) (current * 100 / duration);
    }
}
