/*
 * onSuccess carries a JSON result, onFail an error text.
 */
package nativecomponent.api;

import org.json.JSONObject;

/** Answers a page's call on a native component. */
public interface JsCallback {
    void onSuccess(JSONObject result);

    void onFail(String errorMessage);
}
