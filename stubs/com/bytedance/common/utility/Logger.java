// Stand-in for the maker's common utility SDK's Logger: tells whether debug logging is on.
package com.bytedance.common.utility;

public final class Logger {
    private Logger() {
    }

    public static boolean debug() {
        return false;
    }
}
