/*
 * All five entry points go through setVisibility, which writes only when the value differs; show
 * maps to VISIBLE and hide to GONE, so a hidden view gives up its layout space.
 */
package com.ss.android.vc.common.utils

import android.view.View

/** Shows and hides the meeting's views, touching a view only when its visibility changes. */
object ViewFragmentUtils {
    @JvmStatic
    fun setVisible(view: View) = setVisibility(view, View.VISIBLE)

    @JvmStatic
    fun setInvisible(view: View) = setVisibility(view, View.INVISIBLE)

    @JvmStatic
    fun setGone(view: View) = setVisibility(view, View.GONE)

    @JvmStatic
    fun show(view: View) = setVisible(view)

    @JvmStatic
    fun hide(view: View) = setGone(view)

    private fun setVisibility(view: View, visibility: Int) {
        if (view.visibility != visibility) view.visibility = visibility
    }
}
