// The workplace app center's network result: the request as sent (with the log id
// the server gave it), and its answer or the error.
package com.ss.android.appcenter.business.net.networkv2.base;

/**
 * Pairs the request with the response and the error, both stored as given. The constructor does
 * not require exactly one of them to be set, so callers test each one for null.
 */
public class WPNetworkResult {
    /** A request as sent. */
    public static class Request {
        private final String url;
        /**
         * The log id exactly as given to the constructor; it may be null.
         */
        private final String logId;

        public Request(String url, String logId) {
            this.url = url;
            this.logId = logId;
        }

        public String getUrl() {
            return url;
        }

        public String getLogId() {
            return logId;
        }
    }

    private final Request request;
    private final WPNetworkResponse response;
    private final WPNetworkError error;

    public WPNetworkResult(Request request, WPNetworkResponse response, WPNetworkError error) {
        this.request = request;
        this.response = response;
        this.error = error;
    }

    public Request getRequest() {
        return request;
    }

    public WPNetworkResponse getResponse() {
        return response;
    }

    public WPNetworkError getError() {
        return error;
    }
}
