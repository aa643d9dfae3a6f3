// The photo editor's geometry helpers (com.ss.android.photoeditor.util):
// only the rect scaling that the editor's crop gestures call.
package com.ss.android.photoeditor.util;

import android.graphics.RectF;

public final class PhotoEditorUtils {
    private PhotoEditorUtils() {
    }

    /** Scales [rect] in place by [scale] about the point (px, py), which stays where it is. */
    public static void scaleRectAround(RectF rect, float px, float py, float scale) {
        // Each edge keeps its direction from the pivot and scales its distance: (10,10,30,30)
        // about (20,20) by 2 becomes (0,0,40,40), and by 0.5 becomes (15,15,25,25).
        rect.set(px + (rect.left - px) * scale,
                py + (rect.top - py) * scale,
                px + (rect.right - px) * scale,
                py + (rect.bottom - py) * scale);
    }
}
