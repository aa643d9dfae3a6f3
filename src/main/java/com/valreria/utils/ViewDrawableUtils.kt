/*
 * Forwards to the View.applyRoundClip extension so callers can reach it through this object.
 */
package com.valreria.utils

import android.view.View

/** Drawing helpers for views, called as plain functions. */
object ViewDrawableUtils {
    /** Clips [view] (and its children) to its bounds with corners of [radiusPx]. */
    fun applyRoundClip(view: View, radiusPx: Int) {
        view.applyRoundClip(radiusPx)
    }
}
