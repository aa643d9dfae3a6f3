/*
 * Static-only helper that copies an API's output into a fresh object and fills in a success errMsg
 * when the output carries none.
 */
package vsc.runtime;

import com.ss.android.lark.openplatform.openapi.api.frontendapiinterface.IApiOutputParam;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON an API's output goes to JS as: the output's fields and the "errMsg" that names the API. */
final class OutputJsonBuilder {
    private OutputJsonBuilder() {
    }

    static JSONObject build(String apiName, IApiOutputParam outputParam) {
        JSONObject json = new JSONObject();
        try {
            JSONObject output = outputParam != null ? outputParam.toJson() : null;
            if (output != null) {
                // Reparsing the output's text yields a separate object, so adding errMsg never
                // changes the JSON the output param returned.
                json = new JSONObject(output.toString());
            }
            if (!json.has("errMsg")) {
                json.put("errMsg", apiName + ":ok");
            }
        } catch (JSONException e) {
            // the output's own text is JSON; a name is never null
        }
        return json;
    }
}
