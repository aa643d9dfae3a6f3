// The photo editor's UI helpers (com.ss.android.photoeditor.util): the
// dp-to-pixel conversion the editor's toolbar calls, on the system display's density.
package com.ss.android.photoeditor.util;

import android.content.res.Resources;

public final class UiUtils {
    private UiUtils() {
    }

    public static int dpToPx(int dp) {
        // Uses the system resources' density, not an activity's; at density 2.75, 10 dp is 27.5,
        // which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
