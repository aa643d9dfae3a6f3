/*
 * Hiding always uses GONE, so the view gives up its space; the Java-named form accepts null and
 * then does nothing.
 */
package com.ss.android.lark.calendar.impl.utils

import android.view.View

/** Shows the view, or takes it out of the layout. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setViewVisibleOrGone")
fun setVisibleOrGone(view: View?, visible: Boolean) {
    view?.setVisibleOrGone(visible)
}
