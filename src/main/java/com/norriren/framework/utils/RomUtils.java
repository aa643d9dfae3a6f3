/*
 * Classifies the device by Build.MANUFACTURER. D matches one maker ignoring case, and both ringing
 * checks simply return D. isCustomRom matches a fixed set of maker names.
 */
package com.norriren.framework.utils;

import android.os.Build;

/**
 * The device maker's ROM, read from the build's manufacturer.
 */
public final class RomUtils {
    private RomUtils() {
    }

    /**
     * Whether the ROM is vivo's.
     */
    public static boolean D() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether the ROM needs a short pause before a ringtone starts (vivo's). */
    public static boolean needsRingingDelay() {
        return D();
    }

    /** Whether the ROM rings for calls in the silent and vibrate ringer modes too (vivo's). */
    public static boolean needsRingInSilentMode() {
        return D();
    }

    /** Whether the ROM is a maker's own Android (Huawei, Honor, Xiaomi, OPPO, vivo, Meizu). */
    public static boolean isCustomRom() {
        // Lowercasing with the root locale keeps a locale such as Turkish from turning HUAWEI into
        // a string with a dotless i. A null manufacturer compares as empty and matches nothing.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT);
        return maker.equals("huawei") || maker.equals("honor") || maker.equals("xiaomi") || maker.equals("oppo")
                || maker.equals("vivo") || maker.equals("meizu");
    }
}
