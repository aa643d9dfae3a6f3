/*
 * Hides an activity's soft keyboard through the input method service, using the window token of
 * one of the activity's views.
 */
package com.ss.android.vc.meeting.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of the meeting screen. */
object InputMethodUtils {
    /** Hides the keyboard from whatever view of [activity] has it. */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        // Any view of the window carries the window's token, so the decor view serves when nothing
        // has focus; with no window either, nothing is done.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
