/*
 * Dialog subclass that only forwards its two constructors, with or without a theme resource, to
 * Dialog.
 */
package com.norriren.framework.ui;

import android.app.Dialog;
import android.content.Context;

/** The program's base dialog, themed by the style it is given. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
