/*
 * Holds an error code, a message and an optional debug message, all fixed at construction.
 */
package com.ss.android.lark.passport.signinsdk_api.base;

/** A failed passport request: the server's error code and message (or a local one when no answer came). */
public class NetworkErrorResult {
    private final int errorCode;
    private final String errorMessage;
    private final String debugErrorMessage;

    public NetworkErrorResult(int errorCode, String errorMessage) {
        // The two-argument form leaves the debug message null.
        this(errorCode, errorMessage, null);
    }

    public NetworkErrorResult(int errorCode, String errorMessage, String debugErrorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.debugErrorMessage = debugErrorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDebugErrorMessage() {
        return debugErrorMessage;
    }

    @Override
    public String toString() {
        // Prints only the code and message, so the debug message never appears here. For example,
        // code 401 with "expired" prints NetworkErrorResult(code=401, message=expired).
        return "NetworkErrorResult(code=" + errorCode + ", message=" + errorMessage + ")";
    }
}
