/*
 * Same shape as the default settings response: one CalendarVCSettings field, null until assigned.
 */
package com.ss.android.lark.pb.videochat_calendar;

/** The server's answer with the meeting settings set before the event's meeting starts. */
public class GetCalendarPreSettingsResponse {
    public CalendarVCSettings mcalendar_vc_setting;
}
