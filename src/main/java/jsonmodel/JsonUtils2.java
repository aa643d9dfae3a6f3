package jsonmodel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a payment request bean into the JSON object it is sent as (its public fields by name). */
public final class JsonUtils2 {
    private static final Gson GSON = new Gson();

    private JsonUtils2() {
    }

    /** The bean as a JSON object; null when it is null or its JSON is not an object. */
    public static JSONObject toJsonObject(Object bean) {
        if (bean == null) {
            return null;
        }
        try {
            return new JSONObject(GSON.toJson(bean));
        } catch (JSONException e) {
            return null;
        }
    }
}
