/*
 * Null-tolerant view helpers. One shows a view only when it is not already visible. The other
 * inflates a stub only while the stub still sits in a layout.
 */
package com.ss.android.vc.common.utils

import android.view.View
import android.view.ViewStub

/** View helpers of the meeting screens. */
object ViewUtils2 {
    /** Makes the view visible; a null view is left alone. */
    @JvmStatic
    fun setVisible(view: View?) {
        // Checking first skips the visibility write when the view already shows.
        if (view != null && view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
    }

    /**
     * Inflates the stub and returns the view it became; null when there is no stub (it was found
     * missing, or inflated already and so no longer in the layout).
     */
    @JvmStatic
    fun inflateViewStub(stub: ViewStub?): View? {
        if (stub == null || stub.parent == null) return null
        return stub.inflate()
    }
}
