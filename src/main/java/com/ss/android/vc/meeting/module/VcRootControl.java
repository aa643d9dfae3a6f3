package com.ss.android.vc.meeting.module;

import com.ss.android.vc.meeting.module.bottombar.BottomBarControl;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleControl;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView;

import app.meeting.service.MeetingInfo;

/** The root of a meeting's controls, that each module's router and facade reach the others through. */
public interface VcRootControl {
    /** The meeting these controls belong to. */
    MeetingInfo getMeetingInfo();

    /** The same meeting, as the view-mode routers name it. */
    default MeetingInfo getMeetingService() {
        return getMeetingInfo();
    }

    /** The meeting's realtime subtitles, from its registered subtitle view; null when none is registered. */
    default RealtimeSubtitleControl getRealtimeSubtitleControl() {
        MeetingInfo info = getMeetingInfo();
        RealtimeSubtitleView view = info != null ? info.getService(RealtimeSubtitleView.class) : null;
        return view == null ? null : view::isSubtitleReady;
    }

    /** The meeting's bottom bar, from its registered control; null when none is registered. */
    default BottomBarControl getBottomBarControl() {
        MeetingInfo info = getMeetingInfo();
        return info != null ? info.getService(BottomBarControl.class) : null;
    }
}
