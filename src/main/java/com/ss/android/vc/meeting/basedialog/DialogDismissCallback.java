/*
 * Registered by a popup that is not a dialog, so the popup manager can close it along with the
 * rest or keep it over full-screen share.
 */
package com.ss.android.vc.meeting.basedialog;

/**
 * A meeting popup of its own kind that the popup manager closes with the others: whether it may
 * stay over the full-screen share, and how to close it.
 */
public interface DialogDismissCallback {
    boolean canShowInFullScreen();

    void dismiss();
}
