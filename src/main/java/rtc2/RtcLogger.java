/*
 * Forwards log calls to one static RtcLogger2 when one is set, using the fixed tag RtcSdkWrapper
 * and the type in brackets; with no logger set, calls do nothing.
 */
package rtc2;

public class RtcLogger {

    private static RtcLogger2 logger;

    public static void setLogger(RtcLogger2 logger) {
        RtcLogger.logger = logger;
    }

    /**
     * For example, logInfo("join", "ok") calls logI("RtcSdkWrapper", "[join]", "ok").
     */
    public static void logInfo(String type, String feature) {
        if (logger != null) {
            logger.logI("RtcSdkWrapper", "[" + type + "]", feature);
        }
    }

    public static void logError(String type, String feature) {
        if (logger != null) {
            logger.logE("RtcSdkWrapper", "[" + type + "]", feature);
        }
    }
    public static void logDebug(String type, String feature) {
        if (logger != null) {
            logger.logD("RtcSdkWrapper", "[" + type + "]", feature);
        }
    }

}
