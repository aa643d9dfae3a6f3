/*
 * Sits between MeetingDialog and the sheet and pad dialogs, adding only an Activity constructor
 * and two nested interfaces. The nested content interface names its parent by full path, because
 * inside this class the simple name would resolve to itself.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;

/** A meeting dialog of the second generation: the base of the bottom-sheet and pad dialogs. */
public class BaseDialog2 extends MeetingDialog {
    /** Hears the dialog go. */
    public interface BaseDialogDismissListener extends BaseDialog.BaseDialogDismissListener {
    }

    /** The content these dialogs show, as their callers name it. */
    public interface BaseDialogContent extends com.ss.android.vc.meeting.basedialog.BaseDialogContent {
    }

    public BaseDialog2(Activity activity) {
        super(activity);
    }
}
