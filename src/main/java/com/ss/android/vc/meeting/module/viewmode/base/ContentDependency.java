package com.ss.android.vc.meeting.module.viewmode.base;

import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import app.fragment.presenter.MeetingSession;

/**
 * What a view mode's content (grid, speaker, webinar live ...) asks of its presenter: the meeting
 * it shows, and the view-mode state it hands back. {@link InMeetingContentBasePresenter} answers
 * these for every mode; each mode's own dependency adds what only it needs.
 */
public interface ContentDependency extends MeetingViewDependency {
    /** The meeting session the content shows; null once the meeting is gone. */
    MeetingSession getSession();

    /** The same session, as the speaker content names it. */
    default MeetingSession getMeeting() {
        return getSession();
    }

    /** The content now shows in [viewMode], with the share content in it or not. */
    void setViewModeState(ViewModeControl.ViewMode viewMode, boolean isSharing);

    /** Whether the active speaker's video plays muted in this content. */
    void setSpeakerMuted(boolean muted);
}
