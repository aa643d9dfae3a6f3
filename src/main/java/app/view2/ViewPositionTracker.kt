/*
 * One shared instance keeps the bounds of the view recorded most recently. Each recordView call
 * overwrites them, and every reader gets the same Rect, which changes in place.
 */
package app.view2

import android.graphics.Rect
import android.view.View

/**
 * Remembers where on screen the view last tapped stands, so that what it opens can start from there.
 */
class ViewPositionTracker private constructor() {

    /** The last recorded view's bounds on screen; empty until a view is recorded. */
    val lastPosition = Rect()

    fun recordView(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // A 100 by 40 view at (20, 300) gives the rect 20, 300, 120, 340.
        lastPosition.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    companion object {
        private val instance = ViewPositionTracker()

        @JvmStatic
        fun getInstance(): ViewPositionTracker = instance
    }
}
