/*
 * View extensions that set visibility; makeVisible and makeGone delegate to setVisible and
 * setGone, so a change to those two changes all four.
 */
package com.valreria.utils

import android.view.View

/** Shows this view. */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/** Hides this view and takes it out of the layout. */
fun View.setGone() {
    visibility = View.GONE
}

/** Shows this view. */
fun View.makeVisible() = setVisible()

/** Hides this view and takes it out of the layout. */
fun View.makeGone() = setGone()
