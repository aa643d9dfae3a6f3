// The workplace app center's network answer: the status code, the body as text and
// the body read into the type the request asked for (null when it doesn't read as that type).
package com.ss.android.appcenter.business.net.networkv2.base;

/**
 * Holds three values fixed at construction. parsedBody is typed Object, so callers cast it to the
 * type they asked for; a wrong cast fails at the caller, not here.
 */
public class WPNetworkResponse {
    private final int statusCode;
    private final String jsonBody;
    private final Object parsedBody;

    public WPNetworkResponse(int statusCode, String jsonBody, Object parsedBody) {
        this.statusCode = statusCode;
        this.jsonBody = jsonBody;
        this.parsedBody = parsedBody;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public Object getParsedBody() {
        return parsedBody;
    }
}
