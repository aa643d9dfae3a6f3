/*
 * Builds the subtitle panel as a vertical layout holding only a recording label. Its visibility
 * doubles as the mute state, and readiness is a flag set together with the recording state.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The meeting's realtime subtitle panel: hidden (muted) until shown; once subtitles are turned on
 * it is ready, and while they are recorded it says so.
 */
class RealtimeSubtitleView(context: Context) : LinearLayout(context) {
    val recordingLabel = TextView(context).apply { text = "Recording subtitles"; visibility = View.GONE }

    /** Whether subtitles are turned on for the meeting. */
    var isSubtitleReady: Boolean = false
        private set

    /**
     * Derived from visibility, so dismissSubtitle mutes the panel and any showing of the view
     * unmutes it.
     */
    val isSubtitleMuted: Boolean get() = visibility != View.VISIBLE

    init {
        orientation = VERTICAL
        visibility = View.GONE
        addView(recordingLabel)
    }

    fun setSubtitleRecording(recording: Boolean) {
        recordingLabel.visibility = if (recording) View.VISIBLE else View.GONE
    }

    fun setSubtitleState(on: Boolean, recording: Boolean) {
        // Readiness is only stored; it neither shows nor hides the panel.
        isSubtitleReady = on
        setSubtitleRecording(recording)
    }

    fun dismissSubtitle() {
        visibility = View.GONE
    }
}
