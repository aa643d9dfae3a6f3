/*
 * Turns a JSON response string into a GetMyRootFolderTokenResult by copying the string stored
 * under key "4" inside the top-level "data" object.
 */
package selector.navigation;

import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.wikiv2.selector.GetMyRootFolderTokenResult;

import log3.BearLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMyRootFolderTokenParser implements NetService.Request2<GetMyRootFolderTokenResult> {

    private static final String TAG = "GetMyRootFolderTokenParser";

    @Override
    public GetMyRootFolderTokenResult parse(String data) {
        GetMyRootFolderTokenResult result = new GetMyRootFolderTokenResult();
        try {
            JSONObject root = new JSONObject(data);
            // A missing or non-object "data" entry leaves the result untouched, so the caller gets
            // an empty result instead of an exception.
            JSONObject dataJson = root.optJSONObject("data");
            if (dataJson != null) {
                result.setToken(dataJson.optString("4"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the result created above is still returned, so
            // parse never returns null.
            BearLogger.errorTagged(TAG, "parse()... exception = " + e);
        }
        return result;
    }
}
