/*
 * Wraps the meeting's root control so that controls reach shared meeting state through one object.
 * The root control may be null, and getMeetingService then answers null instead of throwing.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.VcRootControl;

import app.meeting.service.MeetingInfo;

/** What a meeting control may reach of the other controls: through the root control. */
public class ControlFacade {
    private final VcRootControl rootControl;

    public ControlFacade(VcRootControl rootControl) {
        this.rootControl = rootControl;
    }

    public VcRootControl getRootControl() {
        return rootControl;
    }

    /** The meeting the controls belong to; null without a root control. */
    public MeetingInfo getMeetingService() {
        return rootControl == null ? null : rootControl.getMeetingService();
    }
}
