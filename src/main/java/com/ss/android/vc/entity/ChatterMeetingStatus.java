/*
 * Maps a user's in-meeting state to and from its wire number.
 */
package com.ss.android.vc.entity;

/** Whether a user is in a meeting now. */
public enum ChatterMeetingStatus {
    UNKNOWN(0), NOT_IN_MEETING(1), IN_MEETING(2);

    private final int value;

    ChatterMeetingStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status of number [value]; UNKNOWN for a number it doesn't know. */
    public static ChatterMeetingStatus valueOf(int value) {
        // Checks every constant in turn. A number such as 7 matches none and falls through to
        // UNKNOWN, the same constant that number 0 gives.
        for (ChatterMeetingStatus status : values()) {
            if (status.value == value) return status;
        }
        return UNKNOWN;
    }
}
