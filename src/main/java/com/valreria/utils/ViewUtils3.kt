/*
 * Sets visibility and click handling on a non-null view; the click action ignores which view was
 * clicked.
 */
package com.valreria.utils

import android.view.View
import view.throttle.ThrottledClickListener

/** Visibility and click helpers for views, called as plain functions. */
object ViewUtils3 {
    /** Sets [view]'s click to [action]; taps that follow the last one too closely are dropped. */
    fun setDebouncedClickAction(view: View, action: () -> Unit) {
        // Each call replaces any earlier click listener on the view with a new
        // ThrottledClickListener subclass.
        view.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) = action()
        })
    }

    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    fun setVisible(view: View) {
        view.visibility = View.VISIBLE
    }
}
