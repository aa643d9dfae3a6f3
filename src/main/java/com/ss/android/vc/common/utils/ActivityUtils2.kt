/*
 * Null-tolerant activity checks and actions for the meeting screens: orientation read from the
 * current resource configuration, lifecycle state, multi-window mode, hiding the keyboard, and an
 * orientation flip built on isLandscape.
 */
package com.ss.android.vc.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ss.android.vc.dependency.AppContextProvider

/** Activity facts and actions for the meeting screens. */
object ActivityUtils2 {
    /**
     * A null activity makes the safe-call chain null, which is not equal to the constant, so the
     * result is false.
     */
    @JvmStatic
    fun isLandscape(activity: Activity?): Boolean =
        activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The activity's orientation, or the application's when there is no activity. */
    @JvmStatic
    fun isLandscapeOrFallback(activity: Activity?): Boolean =
        (activity ?: AppContextProvider.getAppContext()).resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isActivityRunning(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isInMultiWindow(activity: Activity?): Boolean = activity?.isInMultiWindowMode == true

    @JvmStatic
    fun hideKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // When the system service is not an InputMethodManager the cast gives null and nothing
        // happens.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Turns the activity from landscape to portrait or back. */
    @JvmStatic
    fun toggleOrientation(activity: Activity?) {
        activity ?: return
        // Setting requestedOrientation locks the activity to that orientation, so after a toggle
        // the screen stops following the device until the orientation is set again.
        activity.requestedOrientation = if (isLandscape(activity)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
