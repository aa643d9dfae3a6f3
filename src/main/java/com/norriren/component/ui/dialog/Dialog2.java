/*
 * Adds nothing to LKUIDialog; it gives builders a distinct type to construct.
 */
package com.norriren.component.ui.dialog;

import android.content.Context;

/** The UI kit's alert dialog as a {@link BaseDialogBuilder} builds it (a header, a message, buttons). */
public class Dialog2 extends LKUIDialog {
    public Dialog2(Context context) {
        super(context);
    }
}
