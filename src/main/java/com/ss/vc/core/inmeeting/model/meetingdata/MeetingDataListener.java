package com.ss.vc.core.inmeeting.model.meetingdata;

/** Hears a meeting's data change. */
public interface MeetingDataListener {
}
