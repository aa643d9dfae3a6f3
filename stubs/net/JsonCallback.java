// Stand-in for the payment network client's JSON callback (net): the parsed answer, then the
// response; a failed request gets null for both.
package net;

import org.json.JSONObject;

public interface JsonCallback {
    void onParsed(JSONObject response);

    void onResponse(JSONObject response);
}
