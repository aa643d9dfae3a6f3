/*
 * Maps room states to their numbers and back; valueOf(int) overloads the enum's valueOf(String)
 * and falls back to UNKNOWN, so 2 gives IN_MEETING and 5 gives UNKNOWN.
 */
package com.ss.android.vc.entity;

/** Whether a meeting room is in a meeting now. */
public enum RoomMeetingStatus {
    UNKNOWN(0), IDLE(1), IN_MEETING(2);

    private final int value;

    RoomMeetingStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status of number [value]; UNKNOWN for a number it doesn't know. */
    public static RoomMeetingStatus valueOf(int value) {
        for (RoomMeetingStatus status : values()) {
            if (status.value == value) return status;
        }
        return UNKNOWN;
    }
}
