/*
 * Detaches a view so it can be added elsewhere; a null view, or one without a ViewGroup parent, is
 * left alone.
 */
package com.ss.android.lark.search.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils2 {
    /** Takes the view out of its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
