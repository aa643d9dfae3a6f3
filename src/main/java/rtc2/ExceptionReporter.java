/*
 * Static helper taking a logger, a throwable, a name and string extras.
 */
package rtc2;

import java.util.Map;

public final class ExceptionReporter {

    public static void reportException(RtcLogger2 logger, Throwable throwable, String name, Map<String, String> extra) {

    }

}
