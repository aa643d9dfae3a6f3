/*
 * Sets the requested orientation of the activity it was built with; the panel creates one on
 * attach and drops it on detach.
 */
package com.bytedance.ee.bear.renvilix.superagent

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

/** Turns the screen of the [activity] a super agent panel shows over: held in portrait, or turned by the panel's button. */
class PanelCallbackConfig(private val activity: Activity) {

    /** Portrait now; the user's rotation may turn it later. */
    fun forcePortrait() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** Portrait, held there. */
    fun forcePortraitAndLock() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** Landscape when the screen is in portrait, portrait otherwise. */
    fun toggleOrientation() {
        // Any orientation other than landscape, undefined included, counts as portrait, so the
        // first toggle from such a state asks for landscape.
        val portrait = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        activity.requestedOrientation = if (portrait) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
