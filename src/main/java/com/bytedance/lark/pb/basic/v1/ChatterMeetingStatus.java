/*
 * The meeting state, with the server's number on each constant; getValue returns that number
 * rather than the ordinal.
 */
package com.bytedance.lark.pb.basic.v1;

/** Whether a user is in a meeting now, as the server sends it. */
public enum ChatterMeetingStatus {
    CHATTER_MEETING_STATUS_UNKNOWN(0),
    NOT_IN_MEETING(1),
    IN_MEETING(2);

    private final int value;

    ChatterMeetingStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
