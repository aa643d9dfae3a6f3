package com.ss.android.lark.openplatform.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Activity and window helpers of the open platform. */
public final class ActivityUtils2 {

    private ActivityUtils2() {
    }

    /** Hides the soft keyboard shown for the window of that view. */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
