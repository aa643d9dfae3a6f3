/*
 * Puts a JSONArray inside a new JSONObject under one fixed key, and reads it back out of such an
 * object.
 */
package tracing2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    public static JSONObject wrapArray(JSONArray data) throws JSONException {
        return new JSONObject().put("wrapper_array_data", data);
    }

    /**
     * Returns null when the wrapper is null, or when the key is missing or does not hold an array.
     */
    public static JSONArray getWrapperArray(JSONObject wrapper) {
        if (wrapper == null) {
            return null;
        }
        JSONArray arr = wrapper.optJSONArray("wrapper_array_data");
        if (arr == null) {
            return null;
        }
        return arr;
    }
}
