/*
 * Describes one row of the meetings tab as a mutable bean filled through setters. The status enum
 * converts numbers to states and back. AlvoVo keeps its own copy of the tags for the meeting's
 * relation to the tenant. The sort time and the end time share one unit, so they can be compared
 * directly.
 */
package com.ss.android.vc.entity.tab;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.entity.relation.VCTagDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One meeting of the meetings tab's list: its status, topic, kind, source, times (in seconds),
 * meeting number and the tenants it spans.
 */
public class ZalveVioListItem {

    /** Where the meeting stands, with the number the list uses as the row's view type. */
    public enum MeetingStatus {
        MEETING_UNKNOWN(0),
        MEETING_UPCOMING(1),
        MEETING_ON_THE_CALL(2),
        MEETING_END(3);

        private final int number;

        MeetingStatus(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        /** The status of the number; MEETING_UNKNOWN for a number no status has. */
        public static MeetingStatus valueOf(int number) {
            for (MeetingStatus status : values()) {
                if (status.number == number) {
                    return status;
                }
            }
            return MEETING_UNKNOWN;
        }
    }

    /** The meeting's relation to the user's tenant: the tags that say so. */
    public static class AlvoVo {
        private final List<VCTagDataItem> tagDataItems;

        public AlvoVo(List<VCTagDataItem> tagDataItems) {
            // Copies the list passed in, so later changes to the caller's list do not reach this
            // object; a null list makes the ArrayList constructor throw NullPointerException.
            this.tagDataItems = new ArrayList<>(tagDataItems);
        }

        public List<VCTagDataItem> getTagDataItems() {
            // Returns the internal copy itself, so changes made through it do change this object.
            return tagDataItems;
        }
    }

    /**
     * Starts as MEETING_UNKNOWN rather than null, so a row has a status before any is set.
     */
    private MeetingStatus meetingStatus = MeetingStatus.MEETING_UNKNOWN;
    private String meetingTopic;
    /**
     * Null until set; VideoChatSettings.SubType.valueOf(int) also yields null for a number it
     * doesn't know.
     */
    private VideoChatSettings.SubType meetingSubType;
    private VideoChat.MeetingSource meetingSource;
    private String sameTenantId;
    private boolean containsMultipleTenant;
    private AlvoVo alvoVo;
    private boolean isAllDay;
    private long sortTime;
    /**
     * Uses the same unit as sortTime, so a meeting from 3600 to 5400 lasts 1800 seconds.
     */
    private long endTime;
    private String meetingNumber;

    public MeetingStatus getMeetingStatus() { return meetingStatus; }
    public void setMeetingStatus(MeetingStatus meetingStatus) { this.meetingStatus = meetingStatus; }
    public String getMeetingTopic() { return meetingTopic; }
    public void setMeetingTopic(String meetingTopic) { this.meetingTopic = meetingTopic; }
    public VideoChatSettings.SubType getMeetingSubType() { return meetingSubType; }
    public void setMeetingSubType(VideoChatSettings.SubType meetingSubType) { this.meetingSubType = meetingSubType; }
    public VideoChat.MeetingSource getMeetingSource() { return meetingSource; }
    public void setMeetingSource(VideoChat.MeetingSource meetingSource) { this.meetingSource = meetingSource; }
    public String getSameTenantId() { return sameTenantId; }
    public void setSameTenantId(String sameTenantId) { this.sameTenantId = sameTenantId; }
    public boolean isContainsMultipleTenant() { return containsMultipleTenant; }
    public void setContainsMultipleTenant(boolean containsMultipleTenant) { this.containsMultipleTenant = containsMultipleTenant; }
    public AlvoVo getAlvoVo() { return alvoVo; }
    public void setAlvoVo(AlvoVo alvoVo) { this.alvoVo = alvoVo; }
    public boolean getIsAllDay() { return isAllDay; }
    public void setIsAllDay(boolean isAllDay) { this.isAllDay = isAllDay; }
    /** The start, in seconds; the list is sorted by it. */
    public long getSortTime() { return sortTime; }
    public void setSortTime(long sortTime) { this.sortTime = sortTime; }
    /** The end, in seconds. */
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String getMeetingNumber() { return meetingNumber; }
    public void setMeetingNumber(String meetingNumber) { this.meetingNumber = meetingNumber; }
}
