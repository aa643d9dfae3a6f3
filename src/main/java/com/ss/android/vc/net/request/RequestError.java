/*
 * Holds the code and message of a failed meeting request, both fixed at construction.
 * HostManageCall builds these, and RequestCallbackHelper logs them.
 */
package com.ss.android.vc.net.request;

/** Why a meeting request failed: the server's error code and message. */
public class RequestError {
    private final int code;
    private final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "RequestError{code=" + code + ", message=" + message + "}";
    }
}
