/*
 * Fills a caller's Rect with a view's margins.
 */
package ui.insets;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The space around a view: its margins, or none when its layout params have no margins.
 */
public class InsetsCalculator {
    public void getInsets(Rect outInsets, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // This covers every subclass of MarginLayoutParams, such as those of LinearLayout and
        // FrameLayout.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            outInsets.set(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        } else {
            // Zeroed rather than left as it was, since the caller may reuse the same Rect for
            // several views.
            outInsets.set(0, 0, 0, 0);
        }
    }
}
