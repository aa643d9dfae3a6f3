/*
 * Sets or clears an automation description on the countdown view, under a fixed id and page.
 */
package app.vc.countdown

import android.view.View
import app.accessibility3.ViewAccessibilityHelper

/**
 * Describes the meeting countdown's view for accessibility and automation: where it shows and the
 * time it ends at. A view with no end time keeps no description.
 */
object CountdownTracker {
    @JvmStatic
    fun trackStatus(view: View?, endTime: Long?, location: String) {
        // No end time means no countdown, so any earlier description is removed rather than left
        // stale.
        if (endTime == null) {
            clearTrack(view)
            return
        }
        // The location and the end time travel as string extras beside the fixed id, label and
        // page.
        ViewAccessibilityHelper.setAutoDescriptionWithExtras(
            view, "vc-countdown-status", "Countdown Status Indicator", "Time left before the meeting's countdown ends",
            "vc-inmeeting-page", mapOf("location" to location, "end_time" to endTime.toString())
        )
    }

    @JvmStatic
    fun clearTrack(view: View?) {
        ViewAccessibilityHelper.clearAutoDescription(view)
    }
}
