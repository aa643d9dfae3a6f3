/*
 * Lets a dialog's content check whether its dialog is on screen, and close it.
 */
package com.ss.android.vc.meeting.basedialog;

/** What a dialog's content may ask of the dialog that holds it. */
public interface BaseDialogListener {
    boolean isShowing();

    void dismiss();
}
