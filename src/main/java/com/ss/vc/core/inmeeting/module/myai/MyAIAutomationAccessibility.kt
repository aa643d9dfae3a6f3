/*
 * Writes fixed tags into a view's contentDescription, adding the lowercased enum name after a
 * colon; a null view is skipped.
 */
package com.ss.vc.core.inmeeting.module.myai

import android.view.View

/**
 * Marks the My AI views with their state for screen readers and UI automation (their content
 * description), and clears the mark when a view stops showing it.
 */
object MyAIAutomationAccessibility {
    /** The AI summary's state as the status bar shows it. */
    enum class SummaryState { SUMMARY_UNAVAILABLE, SUMMARY_OFF, SUMMARY_ON, SUMMARY_PAUSED }

    /** How the AI view shows in the video grid. */
    enum class AIViewGridMode { THUMBNAIL, GRID }

    private const val STATUS_BAR_ENTRY = "my_ai_status_bar_entry"
    private const val AI_VIEW_EXPAND = "my_ai_view_expand"

    @JvmStatic
    fun reportStatusBarEntryDefault(view: View?) {
        view?.contentDescription = STATUS_BAR_ENTRY
    }

    @JvmStatic
    fun reportStatusBarEntry(view: View?, state: SummaryState) {
        // E.g. SUMMARY_PAUSED gives "my_ai_status_bar_entry:summary_paused"; the tag replaces
        // whatever description was there, including text a screen reader would speak.
        view?.contentDescription = "$STATUS_BAR_ENTRY:${state.name.lowercase()}"
    }

    @JvmStatic
    fun reportAIViewExpand(view: View?, mode: AIViewGridMode) {
        view?.contentDescription = "$AI_VIEW_EXPAND:${mode.name.lowercase()}"
    }

    @JvmStatic
    fun clearElement(view: View?) {
        // Null removes the description rather than restoring an earlier one.
        view?.contentDescription = null
    }
}
