/*
 * BaseDialog3 implements this, so content can close its dialog without knowing the dialog's class.
 */
package com.ss.android.vc.meeting.basedialog;

/** The dialog a dialog's content sits in, as the content closes it. */
public interface DialogHost {
    void dismiss();
}
