package com.bytedance.supervisor.wrapper.common;

/**
 * Stand-in for the privacy supervisor SDK's refusal of a sensitive API call: the call was stopped,
 * with the supervisor's code and reason.
 */
public class SensitiveAPIException extends Exception {
    private final int code;

    public SensitiveAPIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
