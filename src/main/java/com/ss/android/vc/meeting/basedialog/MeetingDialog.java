/*
 * Adds nothing to BaseDialog beyond the Activity constructor, and gives the phone and pad dialogs
 * one shared type.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;

/** A dialog of the meeting screen, over its Activity: the common type of the phone's and the pad's forms. */
public class MeetingDialog extends BaseDialog {
    public MeetingDialog(Activity activity) {
        super(activity);
    }
}
