package app.util10;

import org.json.JSONException;
import org.json.JSONObject;

/** JSONObject helpers that do not throw. */
public final class JsonUtils2 {
    private JsonUtils2() {
    }

    /** Puts key to value; a null object or key, or a value JSON refuses, leaves it unchanged. */
    public static void putObject(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // JSON refuses NaN and infinite numbers: the key keeps its old value.
        }
    }

    /** The value under key, or null. */
    public static Object opt(JSONObject json, String key) {
        if (json == null || key == null) {
            return null;
        }
        return json.opt(key);
    }
}
