// The workplace app center's dialog helper: a dialog with a title, a message, a
// confirm button and, when its text is given, a cancel button; it closes only through a button.
package com.ss.android.appcenter.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * showDialog builds the alert, shows it at once and returns it so the caller can dismiss it later.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog showDialog(Context context, String title, String message, String confirmText,
                                         String cancelText, DialogInterface.OnClickListener onConfirm,
                                         DialogInterface.OnClickListener onCancel) {
        // Needs a context that can host a window, such as an Activity; a null listener still lets
        // its button dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, onConfirm);
        // With no cancel text the onCancel listener is ignored and only the confirm button
        // appears.
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, onCancel);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
