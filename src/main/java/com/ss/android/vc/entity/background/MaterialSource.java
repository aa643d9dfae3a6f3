/*
 * Maps background sources to their numbers and back by checking each constant: fromValue(2) gives
 * USER, and any number outside 0 to 2, such as 5, falls back to UNKNOWN.
 */
package com.ss.android.vc.entity.background;

/** Where a virtual background came from: unknown, the system's set or the user's own upload. */
public enum MaterialSource {
    UNKNOWN(0), SYSTEM(1), USER(2);

    private final int value;

    MaterialSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The source with this number; UNKNOWN for a number it doesn't know. */
    public static MaterialSource fromValue(int value) {
        for (MaterialSource source : values()) {
            if (source.value == value) {
                return source;
            }
        }
        return UNKNOWN;
    }
}
