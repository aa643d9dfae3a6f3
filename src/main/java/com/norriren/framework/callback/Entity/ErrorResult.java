package com.norriren.framework.callback.Entity;

/** Why a fetch failed: a code and a message. */
public class ErrorResult {
    private final int errorCode;
    private final String message;

    public ErrorResult(String message) {
        this(0, message);
    }

    public ErrorResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The same code as {@link #getErrorCode()}. */
    public int getCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /** The failure as an exception, for callers that pass it on to an error channel. */
    public Throwable getException() {
        return new RuntimeException(toString());
    }

    @Override
    public String toString() {
        return "ErrorResult{errorCode=" + errorCode + ", message=" + message + "}";
    }
}
