/*
 * Logs module, class, ":" and line at debug level, unconditionally, under tag CodeLocation. The
 * private constructor prevents instances.
 */
package tracing;

/**
 * Records the source location (module path, class, line) that a log line was written from.
 */
public final class CodeLocation {
    private CodeLocation() {
    }

    public static void record(String module, String className, String line) {
        android.util.Log.d("CodeLocation", module + className + ":" + line);
    }
}
