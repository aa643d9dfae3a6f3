/*
 * Maps between constants and their integer values, in both directions.
 */
package com.ss.android.lark.mail.impl.entity;

/** How a mail account is served; the values are those of the mail settings' Setting.UserType. */
public enum UserType {
    LARK_SERVER(0),
    OAUTH_CLIENT(1),
    NEW_USER(2),
    NO_PRIMARY_ADDRESS_USER(3);

    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value, or null for a value this client doesn't know. */
    public static UserType fromValue(int value) {
        // A linear scan of values(); fromValue(7) returns null, so callers must handle null.
        for (UserType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}
