// Stand-in for the build tool's null-check helpers (com.ss.android.ugc.bytex.kt_intermediate):
// null checks, array equality and formatting for generated equals/toString.
package com.ss.android.ugc.bytex.kt_intermediate.lib;

import java.util.Arrays;

public final class CheckNpe {
    private CheckNpe() {
    }

    /** Throws NullPointerException when the value is null. */
    public static void throwNpe1(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Whether the two value arrays hold equal elements in order. */
    public static boolean checkEqual(Object[] first, Object[] second) {
        return Arrays.equals(first, second);
    }

    /** Formats the values; a single array argument stands for its elements. */
    public static String toStringFormat(String format, Object... args) {
        if (args != null && args.length == 1 && args[0] instanceof Object[]) {
            args = (Object[]) args[0];
        }
        return String.format(format, args);
    }
}
