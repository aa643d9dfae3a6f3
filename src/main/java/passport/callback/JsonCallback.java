/*
 * Single-method callback that receives one org.json JSONObject.
 */
package passport.callback;

import org.json.JSONObject;

public interface JsonCallback {
    void onJson(JSONObject json);
}
