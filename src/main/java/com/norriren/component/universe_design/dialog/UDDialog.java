/*
 * A dialog that passes its dismissal on to the controller that the builder attaches.
 */
package com.norriren.component.universe_design.dialog;

import android.app.Dialog;
import android.content.Context;

/** The design system's dialog; its controller makes its view and hears when it goes. */
public class UDDialog extends Dialog {
    private UDDialogController controller;

    public UDDialog(Context context, int themeResId) {
        super(context, themeResId);
        // If a caller sets its own dismiss listener, it replaces this one and the controller no
        // longer hears of dismissals. Without a controller, nothing is passed on.
        setOnDismissListener(d -> {
            if (controller != null) {
                controller.onDismiss();
            }
        });
    }

    void setController(UDDialogController controller) {
        this.controller = controller;
    }

    public UDDialogController getController() {
        return controller;
    }
}
