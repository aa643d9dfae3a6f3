/*
 * Holds an immutable code and message pair; the getters return exactly what the constructor got,
 * so a null code stays null for callers to check.
 */
package com.bytedance.ee.bear.contract.net;

/** The server's plain answer: a code (0 for success, null when absent) and a message. */
public class SimpleRequestResult {
    private final Integer code;
    private final String msg;

    public SimpleRequestResult(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
