/*
 * An immutable value: all four fields are set once in the constructor, and the two level constants
 * are the only levels defined here.
 */
package com.ss.android.lark.evbevex.model;

/**
 * A monitor code of the open platform: the domain it belongs to, its number there, its level and
 * what it means. An event carries one to say what happened.
 */
public class EvbeVexCode {
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_ERROR = 4;

    private final String domain;
    private final int code;
    private final int level;
    private final String message;

    public EvbeVexCode(String domain, int code, int level, String message) {
        this.domain = domain;
        this.code = code;
        this.level = level;
        this.message = message;
    }

    public String getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    /** The code's id: its domain and number. */
    public String getID() {
        // For example, domain "app" and code 12 give "app-12". toString appends a space and the
        // message.
        return domain + "-" + code;
    }

    @Override
    public String toString() {
        return getID() + " " + message;
    }
}
