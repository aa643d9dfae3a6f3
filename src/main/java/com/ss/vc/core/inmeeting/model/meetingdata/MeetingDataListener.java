package com.ss.vc.core.inmeeting.model.meetingdata;

/** Hears a meeting's data change: the meeting session tells each of its data listeners. */
public interface MeetingDataListener extends MeetingDataListener2 {
}
