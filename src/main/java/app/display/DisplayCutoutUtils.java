/*
 * Measures how far an activity's display cutout intrudes into the window, returning 0 whenever any
 * step of the window lookup is missing.
 */
package app.display;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/** The display cutout (notch) of an activity's window. */
public final class DisplayCutoutUtils {
    private DisplayCutoutUtils() {
    }

    /**
     * The cutout's depth in pixels: the largest of its safe insets, 0 with no activity, no attached
     * window, no cutout, or below API 28.
     */
    public static int getDisplayCutoutSize(Activity activity) {
        // DisplayCutout exists only from API 28 (P), so older devices report 0.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0;
        View decor = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        // getRootWindowInsets is null while the decor view is detached, for example before the
        // window is shown.
        WindowInsets insets = decor == null ? null : decor.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) return 0;
        // For example, safe insets of left 0, top 96, right 0 and bottom 0 give 96, whichever edge
        // the cutout is on.
        return Math.max(Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()),
                Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()));
    }
}
