/*
 * Pairs each kind with its wire number, from 1 to 4; there is no constant for 0.
 */
package com.bytedance.lark.pb.email.client.v1;

/** What a mail group's member is: a user, a department, another mail group or an outside address. */
public enum GroupMemberType {
    USER(1),
    DEPARTMENT(2),
    MAIL_GROUP(3),
    EXTERNAL_ADDRESS(4);

    private final int value;

    GroupMemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value, or null for a value this client doesn't know. */
    public static GroupMemberType fromValue(int value) {
        // Scans the constants in order. For example, 3 gives MAIL_GROUP, while 0 or 5 gives null.
        for (GroupMemberType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}
