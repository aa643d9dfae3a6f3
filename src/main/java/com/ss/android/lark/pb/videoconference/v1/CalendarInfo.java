/*
 * Holds a meeting's calendar event as plain data. Its only logic is two enums that map constants
 * to wire numbers. Attendees, rooms and their states arrive as string-keyed maps. Chatter and the
 * meeting-status types come from the basic package, Room comes from this package, and the reply
 * states use CalendarAcceptStatus. Every field starts null, so a reader has to check before use.
 */
package com.ss.android.lark.pb.videoconference.v1;

import com.bytedance.lark.pb.basic.v1.Chatter;
import com.bytedance.lark.pb.basic.v1.ChatterMeetingStatus;
import com.bytedance.lark.pb.basic.v1.RoomMeetingStatus;

import java.util.List;
import java.util.Map;

/** The calendar event of a meeting as the server sends it: times, attendees, rooms and their replies. */
public class CalendarInfo {
    public String topic;
    public Long the_event_start_time;
    public Long the_event_end_time;
    public Long whole_event_end_time;
    public EventType event_type;
    public String description;
    public Boolean can_enter_or_create_group;
    public Integer total;
    public Map<String, Chatter> users;
    public List<String> subtitles;
    public Boolean version_support;
    public Boolean is_all_day;
    public String creator_id;
    public String organizer_id;
    public String group_id;
    /**
     * Three maps of the same Room type, told apart only by which field holds them.
     */
    public Map<String, Room> rooms;
    public Map<String, Room> view_rooms;
    public Map<String, Room> sip_rooms;
    public Map<String, ChatterMeetingStatus> chatter_meeting_status;
    public Map<String, RoomMeetingStatus> room_meeting_status;
    /**
     * The user replies and the room replies share the one CalendarAcceptStatus enum.
     */
    public Map<String, CalendarAcceptStatus> user_status;
    public Map<String, CalendarAcceptStatus> room_status;
    public List<CalendarLocation> calendar_locations;

    public enum EventType {
        /**
         * getValue gives the number in parentheses; for example, RECURRING gives 2, and 0 is the
         * unknown type.
         */
        EVENT_TYPE_UNKNOWN(0), NORMAL(1), RECURRING(2), EXCEPTION(3);

        private final int value;

        EventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CalendarAcceptStatus {
        /**
         * The reply states are numbered 0 to 4; for example, TENTATIVE gives 3.
         */
        ACCEPT_STATUS_UNKNOWN(0), NEEDS_ACTION(1), ACCEPTED(2), TENTATIVE(3), DECLINED(4);

        private final int value;

        CalendarAcceptStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * A name and address pair; calendar_locations holds a list of these.
     */
    public static class CalendarLocation {
        public String name;
        public String address;
    }
}
