// The workplace app center's version helper: compares dotted versions part by
// part as numbers; positive when the second is the newer, negative when the first is, 0 when they
// are the same (a missing part counts as 0, so an empty version asks for nothing).
package com.ss.android.appcenter.common.util;

/**
 * Splits each trimmed version on dots and compares the numeric parts left to right, stopping at
 * the first difference.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static int compareVersion(String first, String second) {
        String[] a = parts(first);
        String[] b = parts(second);
        // compareVersion("1.2","1.10") gives 1: the first parts are equal, then 2 meets 10; "1.0"
        // against "1" gives 0 because the missing part counts as 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return y > x ? 1 : -1;
            }
        }
        return 0;
    }

    private static String[] parts(String version) {
        return version == null || version.trim().isEmpty() ? new String[0] : version.trim().split("\\.");
    }

    private static long number(String part) {
        // Keeps only the leading digits: "10-beta" reads as 10, "rc1" as 0.
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
