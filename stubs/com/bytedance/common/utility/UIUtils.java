// Stand-in for the maker's common utility SDK's view helper: sets a view's visibility when it
// differs (nothing for no view).
package com.bytedance.common.utility;

import android.view.View;

public final class UIUtils {

    private UIUtils() {
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
