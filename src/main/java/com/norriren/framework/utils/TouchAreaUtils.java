/*
 * Enlarges a view's tap target by installing a TouchDelegate on its parent. The delegate covers
 * the view's hit rectangle grown on every side.
 */
package com.norriren.framework.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Widens the area in which a small view takes taps. */
public final class TouchAreaUtils {
    private TouchAreaUtils() {
    }

    /**
     * Lets {@code view} take taps up to {@code expandPx} pixels beyond each of its edges: its
     * parent hands them on through a touch delegate, set once the view is laid out.
     */
    public static void expandTouchArea(final View view, final int expandPx) {
        final View parent = (View) view.getParent();
        // A view not yet attached to a parent gets no enlargement.
        if (parent == null) {
            return;
        }
        // Posted so the hit rectangle is read after layout; read right away, it could still be
        // empty.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                // The hit rect is in parent coordinates: (10,10,30,30) with expandPx 8 becomes
                // (2,2,38,38).
                bounds.left -= expandPx;
                bounds.top -= expandPx;
                bounds.right += expandPx;
                bounds.bottom += expandPx;
                // A parent holds only one delegate, so enlarging a second child of the same parent
                // replaces the first.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
