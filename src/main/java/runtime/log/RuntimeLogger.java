/*
 * Builds a log tag with the prefix "TRuntime." and queries Log.isLoggable at a fixed level per
 * method: debug 3, info 4, warn 5 and error 6, which match Log.DEBUG through Log.ERROR.
 */
package runtime.log;

import android.os.Build;
import android.util.Log;

// The public methods only check the log level; nothing is written.
public final class RuntimeLogger {

    private static String buildTag(String name) {
        // Before API 24 the tag is cut to 23 characters
        if (Build.VERSION.SDK_INT < 24) {
            return truncateTag("TRuntime.", name);
        }
        return "TRuntime." + name;
    }

    /**
     * Example: "TRuntime." (9 chars) plus "NetworkScheduler" (16) gives 25 chars, cut to
     * "TRuntime.NetworkSchedul".
     */
    private static String truncateTag(String prefix, String name) {
        String tag = prefix + name;
        if (tag.length() > 23) {
            return tag.substring(0, 23);
        }
        return tag;
    }

    public static void debug(String tag, String msg, Object ex) {
        Log.isLoggable(buildTag(tag), 3);
    }

    public static void debugVarargs(String tag, String msg, Object... args) {
        Log.isLoggable(buildTag(tag), 3);
    }

    public static void error(String tag, String msg, Throwable ex) {
        Log.isLoggable(buildTag(tag), 6);
    }

    public static void info(String tag, String msg, Object ex) {
        Log.isLoggable(buildTag(tag), 4);
    }

    public static void warn(String tag, String msg, Object ex) {
        Log.isLoggable(buildTag(tag), 5);
    }
}
