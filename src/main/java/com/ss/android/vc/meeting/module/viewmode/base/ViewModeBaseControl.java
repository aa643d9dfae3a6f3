/*
 * Gives a view mode's router quick reads of the meeting's layout settings and a way to change its
 * view mode, all through the meeting's ViewModeControl. That control is found anew on each call by
 * going from the root control's meeting service to its meeting context, so no reference outlives
 * the meeting. When any link is missing, the queries answer false and the switch does nothing.
 */
package com.ss.android.vc.meeting.module.viewmode.base;

import com.ss.android.vc.meeting.module.VCRootViewControl;
import com.ss.android.vc.meeting.module.VcRootControl;
import com.ss.android.vc.meeting.module.mvp.RootRouter;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import app.fragment.presenter.MeetingSession;
import app.meeting.service.MeetingInfo;

/**
 * A view mode's router: reaches the rest of the meeting through the root control and the root
 * view, and reads the meeting itself through the root control's meeting service.
 */
public class ViewModeBaseControl extends RootRouter {
    public ViewModeBaseControl(VcRootControl rootControl, VCRootViewControl rootViewControl) {
        super(rootControl, rootViewControl);
    }

    /** The meeting's view-mode control; null without a meeting. */
    private ViewModeControl viewModeControl() {
        // Each step may be null: no meeting service or no meeting context both end in null rather
        // than an exception.
        MeetingInfo meeting = getMeetingService();
        MeetingSession session = meeting == null ? null : meeting.getMeetingContext();
        return session == null ? null : session.getViewModeControl();
    }

    /** Whether the meeting's layout hides participants without video. */
    public boolean isHideNonVideoEnabled() {
        ViewModeControl control = viewModeControl();
        // False both when the setting is off and when there is no meeting, so callers cannot tell
        // the two apart.
        return control != null && control.isHideNonVideo();
    }

    /** Whether the meeting's layout hides this device's own video. */
    public boolean isHideMeEnabled() {
        ViewModeControl control = viewModeControl();
        return control != null && control.isHideSelf();
    }

    /** The meeting switches to [viewMode], chosen by the user ([isByUser]) or by the meeting; null keeps the mode. */
    public void switchViewModeByInitiative(ViewModeControl.ViewMode viewMode, boolean isByUser) {
        ViewModeControl control = viewModeControl();
        // A null mode and a missing control both leave the meeting's mode as it is.
        if (control != null && viewMode != null) {
            control.setViewMode(viewMode);
        }
    }
}
