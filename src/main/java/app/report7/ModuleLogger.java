/*
 * Writes location markers to logcat: every public method passes its own name as a kind label to
 * the one write helper, which joins kind, module, class and line into a single message. All
 * entries share the ModuleLogger tag. reportError, recordCatch and logError go out at error level,
 * and every other method goes out at debug level. The methods hold no state, so they can be called
 * from any thread in any order.
 */
package app.report7;

/**
 * Records where a log line of a module was written: the module path, the class and the source
 * line. Every form writes one debug entry through android.util.Log; the errors write an error entry.
 */
public final class ModuleLogger {

    /**
     * One tag for every entry, so filtering logcat by it shows all forms together; the kind word
     * at the start of the message tells them apart.
     */
    private static final String TAG = "ModuleLogger";

    /**
     * The private constructor keeps the class a holder of static methods only.
     */
    private ModuleLogger() {
    }

    /**
     * Builds and emits one message; the error flag picks Log.e over Log.d.
     */
    private static void write(boolean error, String kind, String module, String className, String line) {
        String msg = kind + " " + module + className + ":" + line;
        if (error) {
            android.util.Log.e(TAG, msg);
        } else {
            android.util.Log.d(TAG, msg);
        }
    }

    public static void trace(String module, String className, String line) {
        write(false, "trace", module, className, line);
    }

    public static void d(String module, String className, String line) {
        write(false, "d", module, className, line);
    }

    public static void recordLogSite(String module, String className, String line) {
        write(false, "recordLogSite", module, className, line);
    }

    public static void markLocation(String module, String className, String line) {
        write(false, "markLocation", module, className, line);
    }

    public static void log(String module, String className, String line) {
        write(false, "log", module, className, line);
    }

    public static void record(String module, String className, String line) {
        write(false, "record", module, className, line);
    }

    public static void logLocation(String module, String className, String line) {
        write(false, "logLocation", module, className, line);
    }

    public static void mark(String module, String className, String line) {
        write(false, "mark", module, className, line);
    }

    public static void report(String module, String className, String line) {
        write(false, "report", module, className, line);
    }

    public static void markLogLine(String module, String className, String line) {
        write(false, "markLogLine", module, className, line);
    }

    public static void recordCallSite(String module, String className, String line) {
        write(false, "recordCallSite", module, className, line);
    }

    /**
     * One of the three error-level forms, along with recordCatch and logError; all the others log
     * at debug.
     */
    public static void reportError(String module, String className, String line) {
        write(true, "reportError", module, className, line);
    }

    public static void markLogSite(String module, String className, String line) {
        write(false, "markLogSite", module, className, line);
    }

    public static void track(String module, String className, String line) {
        write(false, "track", module, className, line);
    }

    public static void reportLine(String module, String className, String line) {
        write(false, "reportLine", module, className, line);
    }

    public static void recordSource(String module, String className, String line) {
        write(false, "recordSource", module, className, line);
    }

    public static void recordLogLocation(String module, String className, String line) {
        write(false, "recordLogLocation", module, className, line);
    }

    public static void recordCatch(String module, String className, String line) {
        write(true, "recordCatch", module, className, line);
    }

    public static void logSource(String module, String className, String line) {
        write(false, "logSource", module, className, line);
    }

    public static void logError(String module, String className, String line) {
        write(true, "logError", module, className, line);
    }
}
