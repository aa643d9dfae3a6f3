/*
 * setVisibility skips null views and calls that would change nothing; isVisible counts a null view
 * as hidden.
 */
package com.ss.android.lark.openplatform.common.util;

import android.view.View;

/** The open platform's null-safe view helpers. */
public final class ViewUtils2 {
    private ViewUtils2() {
    }

    /** Sets the visibility when the view exists and it differs. */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
