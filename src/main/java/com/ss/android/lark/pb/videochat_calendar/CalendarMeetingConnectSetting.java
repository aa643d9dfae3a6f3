/*
 * Three boxed flags in public fields, each null until assigned, which a reader must tell apart
 * from false.
 */
package com.ss.android.lark.pb.videochat_calendar;

/** Whether an event's meeting-connect option shows, can be changed, and is on, as the server sends it. */
public class CalendarMeetingConnectSetting {
    public Boolean mis_show;
    public Boolean mcan_modify;
    public Boolean mis_meeting_connect;
}
