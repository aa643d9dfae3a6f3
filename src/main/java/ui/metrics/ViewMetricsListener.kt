/*
 * Declares callbacks reporting a view's progress percentage, and its collection and calculation
 * timings, by type.
 */
package ui.metrics

import android.view.View

interface ViewMetricsListener {
    fun reportProgress(view: View, type: String, percent: Float)
    fun reportTimings(
        view: View, type: String,
        collectDuration: Long, calculateDuration: Long
    )
}
