// The workplace app center's cache key helper: a value made safe for a key (only
// letters, digits, '-' and '_'; none is the empty string).
package com.ss.android.appcenter.common.util;

/**
 * Replaces each character outside the allowed set with '_', keeping the length, e.g. "a.b/c"
 * becomes "a_b_c".
 */
public final class CacheKeyUtils {
    private CacheKeyUtils() {
    }

    public static String sanitize(String value) {
        return value == null ? "" : value.replaceAll("[^A-Za-z0-9_-]", "_");
    }
}
