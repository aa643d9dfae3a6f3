/*
 * A logging sink with three levels, each taking a tag, message and file name. It also reports
 * custom exceptions with string extras and records JSON statistics by type.
 */
package rtc2;

import java.util.Map;

import org.json.JSONObject;

public interface RtcLogger2 {
    void logE(String tag, String message, String fileName);

    void logI(String tag, String message, String fileName);

    void logD(String tag, String message, String fileName);

    void reportCustomException(Throwable e, String tag, Map<String, String> extra);

    void statistics(String type, JSONObject data);
}
