/*
 * Receives events as an integer type plus JSON data, or with an added error code.
 */
package plugin.api;

import org.json.JSONObject;

public interface EventSink {
    void onEvent(int eventType, JSONObject data);
    void onEventWithCode(int eventCode, int errorCode, JSONObject data);
}
