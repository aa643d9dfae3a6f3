/*
 * Keeps the meeting id, saved-state tag and frame-rate receiver that a dialog was opened for, all
 * fixed at construction, plus a changeable auto-change flag. getTag prefers the saved-state tag,
 * and DialogHost lets the content close the dialog.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;

/**
 * A meeting dialog that belongs to a meeting module: its presenter P and view dependency D, and
 * the meeting and saved state it was opened for.
 */
public class BaseDialog3 extends BaseDialog2 implements DialogHost {
    private final String meetingId;
    private final String stateTag;
    private final Object onFps;
    /**
     * Starts true, so a pad dialog switches form by itself unless a caller turns this off.
     */
    private boolean autoChange = true;

    public BaseDialog3(Activity activity) {
        // All three values are null here, so getTag always falls back to the base dialog's tag.
        this(activity, null, null, null);
    }

    /**
     * [onFps] is what the dialog reports its frame rate to while it animates (kept for the
     * dialog's owner; null for none).
     */
    public BaseDialog3(Activity activity, String meetingId, String stateTag, Object onFps) {
        super(activity);
        this.meetingId = meetingId;
        this.stateTag = stateTag;
        this.onFps = onFps;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getStateTag() {
        return stateTag;
    }

    public Object getOnFps() {
        return onFps;
    }

    /** Whether a pad dialog turns into the phone's form by itself when the window gets narrow. */
    public boolean isAutoChange() {
        return autoChange;
    }

    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }

    /** The saved state's tag the dialog was opened for, else its dialog tag. */
    @Override
    public String getTag() {
        // For example, a dialog opened with stateTag "vote" reports "vote", while one opened with
        // no state tag reports the base tag.
        return stateTag != null ? stateTag : super.getTag();
    }
}
