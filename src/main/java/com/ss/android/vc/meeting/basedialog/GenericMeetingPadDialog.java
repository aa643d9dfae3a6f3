/*
 * Specialises MeetingPadDialog with no presenter, storing the holder in the view-dependency slot
 * and reading it back from there.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;

/**
 * A pad dialog opened for one holder H (what the dialog's content reads), with no presenter. The
 * subclass calls {@link #initDialog()} once its own fields are set.
 */
public class GenericMeetingPadDialog<H> extends MeetingPadDialog<Void, H> {
    public GenericMeetingPadDialog(Activity activity, H holder, PadDialogScene scene, boolean cancelOnTouchOutside) {
        // The presenter is null and isInMiniWindow is false, so the meeting behind this dialog is
        // always dimmed.
        super(activity, null, holder, scene, false, cancelOnTouchOutside);
    }

    /** The holder the dialog was opened for. */
    public H getHolder() {
        // The holder was stored as the view dependency, so this reads it back from that slot.
        return getViewDependency();
    }

    /** Whether the dialog tells the meeting the part of the screen it covers; true by default. */
    public boolean canReportRect() {
        return true;
    }
}
