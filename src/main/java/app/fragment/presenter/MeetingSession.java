package app.fragment.presenter;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

/** One meeting as this device takes part in it. */
public interface MeetingSession {
    String getMeetingId();

    String getSessionId();

    VideoChat getVideoChat();

    ViewModeControl getViewModeControl();

    /** True while the session is not in a meeting. */
    boolean isIdle();

    /** True when this session refers to another meeting session, [getRefMeeting]. */
    boolean isRefMeeting();

    MeetingSession getRefMeeting();
}
