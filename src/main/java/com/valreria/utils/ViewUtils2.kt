/*
 * Hides views and installs click listeners that drop taps within DEBOUNCE_INTERVAL_MS of the last
 * handled one; the View extensions below all route to setDebouncedClickAction.
 */
package com.valreria.utils

import android.os.SystemClock
import android.view.View

/** View helpers: hiding a view, and click actions that ignore repeated taps. */
object ViewUtils2 {
    /** Taps closer than this (ms) to the last handled one are ignored. */
    const val DEBOUNCE_INTERVAL_MS = 500L

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setDebouncedClickAction(view: View?, action: (View) -> Unit) {
        view ?: return
        // Each call gets its own timestamp, captured by the listener, so views never share a
        // debounce window and a new listener starts fresh.
        var lastClickTime = 0L
        view.setOnClickListener { clicked ->
            val now = SystemClock.elapsedRealtime()
            // Zero means no tap has been handled yet. Example: taps at 1000, 1300 and 1600 ms run
            // at 1000 and 1600 only, since 1300 is 300 ms after 1000, which is under 500.
            if (lastClickTime == 0L || now - lastClickTime >= DEBOUNCE_INTERVAL_MS) {
                lastClickTime = now
                action(clicked)
            }
        }
    }
}

/** Runs [action] on a click, ignoring taps that follow the last handled one too closely. */
fun View.setDebouncedClickAction(action: (View) -> Unit) = ViewUtils2.setDebouncedClickAction(this, action)

/** Sets [listener] as a click listener that ignores taps following the last handled one too closely. */
fun View.setDebouncedClickListener(listener: View.OnClickListener) = ViewUtils2.setDebouncedClickAction(this) { listener.onClick(it) }

/** Runs [action] on a click, ignoring taps that follow the last handled one too closely. */
fun View.debouncedClick(action: (View) -> Unit) = ViewUtils2.setDebouncedClickAction(this, action)
