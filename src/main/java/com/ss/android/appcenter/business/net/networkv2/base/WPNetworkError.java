// The workplace app center's network error: why a request got no answer.
package com.ss.android.appcenter.business.net.networkv2.base;

/**
 * Holds three values fixed at construction and returns them as given. The message is not checked
 * and may be null.
 */
public class WPNetworkError {
    private final int code;
    private final int status;
    private final String displayMsg;

    public WPNetworkError(int code, int status, String displayMsg) {
        this.code = code;
        this.status = status;
        this.displayMsg = displayMsg;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }
}
