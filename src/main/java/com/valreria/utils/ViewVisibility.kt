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
