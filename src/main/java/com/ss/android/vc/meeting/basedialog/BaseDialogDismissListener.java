package com.ss.android.vc.meeting.basedialog;

/** Hears a meeting dialog go, however it was dismissed: the top-level name of the dialogs' listener. */
public interface BaseDialogDismissListener extends BaseDialog.BaseDialogDismissListener {
}
