/*
 * Each status carries the integer the server uses for it, which getValue returns. 0 is the unknown
 * case.
 */
package com.bytedance.lark.pb.basic.v1;

/** Whether a meeting room is in a meeting now, as the server sends it. */
public enum RoomMeetingStatus {
    ROOM_MEETING_STATUS_UNKNOWN(0),
    ROOM_IDLE(1),
    ROOM_IN_MEETING(2);

    private final int value;

    RoomMeetingStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
