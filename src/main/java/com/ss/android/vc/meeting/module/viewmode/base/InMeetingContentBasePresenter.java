package com.ss.android.vc.meeting.module.viewmode.base;

import com.ss.android.vc.meeting.module.mvp.MeetingControl;
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import app.fragment.presenter.MeetingSession;
import app.meeting.service.MeetingInfo;

/**
 * Joins a view mode's control, content view and router, and is the content's dependency: it gives
 * the view the meeting session and takes back the view-mode state the content shows.
 */
@SuppressWarnings("rawtypes")
public abstract class InMeetingContentBasePresenter<C extends MeetingControl, V extends InMeetingContentBaseViewControl,
        R extends ViewModeBaseControl> extends MeetingPresenter<C, V, R> implements ContentDependency {
    private boolean speakerMuted;

    public InMeetingContentBasePresenter(C control, V viewControl, R router) {
        super(control, viewControl, router);
    }

    @Override
    public MeetingSession getSession() {
        MeetingInfo meetingService = getMeetingService();
        return meetingService == null ? null : meetingService.getMeetingContext();
    }

    /** Writes the mode and whether the share content shows into the meeting's view-mode control. */
    @Override
    public void setViewModeState(ViewModeControl.ViewMode viewMode, boolean isSharing) {
        MeetingSession session = getSession();
        ViewModeControl viewModeControl = session == null ? null : session.getViewModeControl();
        if (viewModeControl == null) {
            return;
        }
        viewModeControl.setViewMode(viewMode);
        viewModeControl.setStatus(isSharing);
    }

    @Override
    public void setSpeakerMuted(boolean muted) {
        speakerMuted = muted;
    }

    public boolean isSpeakerMuted() {
        return speakerMuted;
    }
}
