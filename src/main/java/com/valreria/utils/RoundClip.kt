/*
 * Rounds a view's corners by outline clipping.
 */
package com.valreria.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view (and its children) to its bounds with corners of [radiusPx]. */
fun View.applyRoundClip(radiusPx: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The size is read at each outline query, so the rounded rectangle follows later
            // resizes.
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx.toFloat())
        }
    }
    clipToOutline = true
}
