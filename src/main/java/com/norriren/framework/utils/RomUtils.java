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
}
