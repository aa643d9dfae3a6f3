/*
 * Visibility setters for views. One chooses between visible and gone, which frees the layout
 * space. The other chooses between visible and invisible, which keeps that space. The extension
 * function forwards to the first.
 */
package com.norriren.framework.section.utils

import android.view.View

/**
 * Visibility helpers for section views: shown or gone, shown or invisible.
 */
object ViewBinders {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

/** Shows the view, or takes it out of the layout. */
fun View.setVisibleOrGone(visible: Boolean) = ViewBinders.setVisibleOrGone(this, visible)
