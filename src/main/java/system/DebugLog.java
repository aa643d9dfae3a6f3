/*
 * Logging entry points for error, debug and warning messages. Their bodies are empty, so every
 * call has no effect.
 */
package system;

public class DebugLog {
    public static void logError(String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logWarn(String msg) {
    }
}
