/*
 * Maps each status to a fixed int code and back; fromValue scans the two constants, so
 * fromValue(1) gives DELETED and fromValue(2) gives null.
 */
package com.bytedance.lark.pb.email.client.v1;

/** Whether a mail group's member (or manager) is still a valid account. */
public enum MailGroupMemberStatus {
    NORMAL(0),
    DELETED(1);

    private final int value;

    MailGroupMemberStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status with this value, or null for a value this client doesn't know. */
    public static MailGroupMemberStatus fromValue(int value) {
        for (MailGroupMemberStatus status : values()) {
            if (status.value == value) return status;
        }
        return null;
    }
}
