package com.ss.android.vc.meeting.module;

import app.meeting.service.MeetingInfo;

/** The root of a meeting's controls, that each module's router and facade reach the others through. */
public interface VcRootControl {
    /** The meeting these controls belong to. */
    MeetingInfo getMeetingInfo();

    /** The same meeting, as the view-mode routers name it. */
    default MeetingInfo getMeetingService() {
        return getMeetingInfo();
    }
}
