/*
 * Callback that receives a named event with its JSON payload.
 */
package web.bridge;

import org.json.JSONObject;

public interface JsEventHandler {
    void onEvent(String eventName, JSONObject eventData);
}
