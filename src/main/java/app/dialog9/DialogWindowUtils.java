/*
 * Turns a dialog into a dimmed, full-width sheet anchored at the bottom of the screen and shows it
 * through ApiProxy.
 */
package app.dialog9;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import view.ApiProxy;

/** Window helpers for dialogs. */
public final class DialogWindowUtils {
    private DialogWindowUtils() {
    }

    /**
     * Shows the dialog as a bottom sheet: full width, at the bottom, dimming what is behind; nothing
     * is shown over a finishing activity.
     */
    public static void setBottomSheet(Context context, Dialog dialog) {
        // Only an Activity context is checked for finishing; any other context goes on to show the
        // dialog.
        if (dialog == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Window window = dialog.getWindow();
        // Without a window the dialog is still shown, only without the sheet layout.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // A dim amount of 0 would leave the background as it is, and 1 would make it fully
            // dark.
            window.setDimAmount(0.3f);
        }
        ApiProxy.showDialogSecure(dialog);
    }
}
