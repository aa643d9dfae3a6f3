/*
 * Wraps one CalendarVCSettings in a public field that is null until assigned.
 */
package com.ss.android.lark.pb.videochat_calendar;

/** The server's answer with the meeting settings a new event starts with. */
public class GetCalendarDefaultSettingsResponse {
    public CalendarVCSettings mcalendar_vc_setting;
}
