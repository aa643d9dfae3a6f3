/*
 * Stores the room's calendar id, the event key and the order's status as given, with no checks, so
 * status may be null.
 */
package com.bytedance.lark.pb.calendar.v1;

/** A meeting room's wait-list order for an event: the room, the event and where the order stands. */
public final class ResourceWaitListOrder {
    /**
     * These are status names only, with no numbers attached; the ordinal follows declaration
     * order.
     */
    public enum WaitListStatus {
        WAITING,
        SUCCEEDED,
        FAILED,
        CANCELLED
    }

    public final String resource_calendar_id;
    public final String event_key;
    public final WaitListStatus status;

    public ResourceWaitListOrder(String resource_calendar_id, String event_key, WaitListStatus status) {
        this.resource_calendar_id = resource_calendar_id;
        this.event_key = event_key;
        this.status = status;
    }
}
