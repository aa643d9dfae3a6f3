package com.ss.android.lark.openplatform.common.util;

import android.content.Context;
import android.view.View;

/** The open platform's activity helpers; the keyboard is hidden by the program's own helper. */
public final class ActivityUtils2 {

    private ActivityUtils2() {
    }

    /** Hides the soft keyboard shown for the window of that view. */
    public static void hideKeyboard(View view, Context context) {
        com.ss.android.vc.common.utils.ActivityUtils2.hideKeyboard(view, context);
    }
}
