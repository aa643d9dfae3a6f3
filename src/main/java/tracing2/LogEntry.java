/*
 * Immutable log record that turns its timestamp, message and optional string fields into a
 * JSONObject.
 */
package tracing2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogEntry {
    private final Map<String, String> fields;
    private final String message;
    private final long timestamp;

    public LogEntry(long timestamp, String message, Map<String, String> fields) {
        this.timestamp = timestamp;
        this.message = message;
        this.fields = fields;
    }

    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("timestamp", this.timestamp);
            object.put("message", this.message);
            Map<String, String> map = this.fields;
            // The fields object is added only when the map is non-null and non-empty, so an entry
            // with no fields carries only the timestamp and message keys.
            if (map != null && map.size() > 0) {
                object.put("fields", new JSONObject(this.fields));
            }
            return object;
        } catch (JSONException e) {
            return null;
        }
    }
}
