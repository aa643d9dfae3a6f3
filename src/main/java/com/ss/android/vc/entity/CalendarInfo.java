/*
 * A mutable holder of one calendar event's data, with getters and setters and no logic of its own.
 * Every field starts null, and the boxed numbers and flags stay null until set, so callers must
 * check before unboxing. Attendee and room data sit in maps keyed by strings, split by what they
 * hold: people, room lists, meeting states and reply states. Two nested enums carry the event kind
 * and the reply state. Each gives its constants a number and can look a constant up from that
 * number.
 */
package com.ss.android.vc.entity;

import com.ss.android.lark.chat.entity.chatter.Chatter;

import java.util.List;
import java.util.Map;

/**
 * The calendar event of a meeting: its topic and times, the attendees (by id) with their replies and
 * whether they are in a meeting now, the rooms booked and the places.
 */
public class CalendarInfo {
    private String topic;
    /**
     * Boxed, so an unset time is null, and unboxing it into a long throws a NullPointerException.
     */
    private Long theEventStartTime;
    private Long theEventEndTime;
    private Long wholeEventEndTime;
    private EventType eventType;
    private String description;
    private Boolean canEnterOrCreateGroup;
    private Integer total;
    /**
     * Keyed by string like the other maps. The getter returns this same map, so changes made
     * through it show here too.
     */
    private Map<String, Chatter> users;
    private List<String> subtitles;
    private Boolean versionSupport;
    private Boolean allDay;
    private String creatorId;
    private String organizerId;
    private String groupId;
    private Map<String, Room> rooms;
    private Map<String, Room> viewRooms;
    private Map<String, Room> sipRooms;
    private Map<String, ChatterMeetingStatus> userMeetingStatus;
    private Map<String, RoomMeetingStatus> roomMeetingStatus;
    private Map<String, CalendarAcceptStatus> userStatus;
    private Map<String, CalendarAcceptStatus> roomStatus;
    private List<CalendarLocation> locations;

    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public Long getTheEventStartTime() { return theEventStartTime; }
    public void setTheEventStartTime(Long theEventStartTime) { this.theEventStartTime = theEventStartTime; }
    public Long getTheEventEndTime() { return theEventEndTime; }
    public void setTheEventEndTime(Long theEventEndTime) { this.theEventEndTime = theEventEndTime; }
    public Long getWholeEventEndTime() { return wholeEventEndTime; }
    public void setWholeEventEndTime(Long wholeEventEndTime) { this.wholeEventEndTime = wholeEventEndTime; }
    public EventType getEventType() { return eventType; }
    public void setEventType(EventType eventType) { this.eventType = eventType; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Boolean getCanEnterOrCreateGroup() { return canEnterOrCreateGroup; }
    public void setCanEnterOrCreateGroup(Boolean canEnterOrCreateGroup) { this.canEnterOrCreateGroup = canEnterOrCreateGroup; }
    public Integer getTotal() { return total; }
    public void setTotal(Integer total) { this.total = total; }
    public Map<String, Chatter> getUsers() { return users; }
    public void setUsers(Map<String, Chatter> users) { this.users = users; }
    public List<String> getSubtitles() { return subtitles; }
    public void setSubtitles(List<String> subtitles) { this.subtitles = subtitles; }
    public Boolean getVersionSupport() { return versionSupport; }
    public void setVersionSupport(Boolean versionSupport) { this.versionSupport = versionSupport; }
    public Boolean getAllDay() { return allDay; }
    public void setAllDay(Boolean allDay) { this.allDay = allDay; }
    public String getCreatorId() { return creatorId; }
    public void setCreatorId(String creatorId) { this.creatorId = creatorId; }
    public String getOrganizerId() { return organizerId; }
    public void setOrganizerId(String organizerId) { this.organizerId = organizerId; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public Map<String, Room> getRooms() { return rooms; }
    public void setRooms(Map<String, Room> rooms) { this.rooms = rooms; }
    public Map<String, Room> getViewRooms() { return viewRooms; }
    public void setViewRooms(Map<String, Room> viewRooms) { this.viewRooms = viewRooms; }
    public Map<String, Room> getSipRooms() { return sipRooms; }
    public void setSipRooms(Map<String, Room> sipRooms) { this.sipRooms = sipRooms; }
    public Map<String, ChatterMeetingStatus> getUserMeetingStatus() { return userMeetingStatus; }
    public void setUserMeetingStatus(Map<String, ChatterMeetingStatus> userMeetingStatus) { this.userMeetingStatus = userMeetingStatus; }
    public Map<String, RoomMeetingStatus> getRoomMeetingStatus() { return roomMeetingStatus; }
    public void setRoomMeetingStatus(Map<String, RoomMeetingStatus> roomMeetingStatus) { this.roomMeetingStatus = roomMeetingStatus; }
    public Map<String, CalendarAcceptStatus> getUserStatus() { return userStatus; }
    public void setUserStatus(Map<String, CalendarAcceptStatus> userStatus) { this.userStatus = userStatus; }
    public Map<String, CalendarAcceptStatus> getRoomStatus() { return roomStatus; }
    public void setRoomStatus(Map<String, CalendarAcceptStatus> roomStatus) { this.roomStatus = roomStatus; }
    public List<CalendarLocation> getLocations() { return locations; }
    public void setLocations(List<CalendarLocation> locations) { this.locations = locations; }

    /**
     * The event kind, where each constant carries a number that valueOf(int) maps back.
     */
    public enum EventType {
        UNKNOWN(0), NORMAL(1), RECURRING(2), EXCEPTION(3);

        private final int value;

        /**
         * Each constant's number must differ from the others, or valueOf(int) returns only the
         * first match in declaration order.
         */
        EventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of number value; UNKNOWN for a number it doesn't know. */
        public static EventType valueOf(int value) {
            // Overloads the generated valueOf(String) and scans values() in order. valueOf(2)
            // gives RECURRING, while valueOf(7) and valueOf(0) both give UNKNOWN and cannot be
            // told apart.
            for (EventType item : values()) {
                if (item.value == value) return item;
            }
            // An unmatched number never throws; it falls back here.
            return UNKNOWN;
        }
    }

    /**
     * The reply state, numbered 0 to 4 with UNKNOWN at 0.
     */
    public enum CalendarAcceptStatus {
        UNKNOWN(0), NEEDS_ACTION(1), ACCEPTED(2), TENTATIVE(3), DECLINED(4);

        private final int value;

        CalendarAcceptStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of number value; UNKNOWN for a number it doesn't know. */
        public static CalendarAcceptStatus valueOf(int value) {
            // Uses the same scan as EventType: valueOf(4) gives DECLINED and valueOf(-1) gives
            // UNKNOWN. Since the numbers are distinct, valueOf(getValue()) returns the constant it
            // started from.
            for (CalendarAcceptStatus item : values()) {
                if (item.value == value) return item;
            }
            return UNKNOWN;
        }
    }
}
