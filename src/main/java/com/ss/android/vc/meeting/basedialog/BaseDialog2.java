package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;

/** A meeting dialog of the second generation: the base of the bottom-sheet and pad dialogs. */
public class BaseDialog2 extends MeetingDialog {
    /** Hears the dialog go. */
    public interface BaseDialogDismissListener extends BaseDialog.BaseDialogDismissListener {
    }

    public BaseDialog2(Activity activity) {
        super(activity);
    }
}
