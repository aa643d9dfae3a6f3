package com.ss.android.vc.meeting.module.mvp;

/** What a meeting view asks of its presenter. */
public interface MeetingViewDependency {
}
