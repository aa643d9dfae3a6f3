/*
 * Lays out a horizontal row holding a duration label and forwards clicks to one listener. The
 * playback callbacks set state, and onPlaybackStopped also zeroes progress; setProgress clamps and
 * stores the value.
 */
package com.obralix.lark.platform.component.widget_biz_chatkeyboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/**
 * A voice message's player row: the play state, the progress (0-100) and the length ("0:35").
 * The playback callbacks of the player move it between playing, paused and stopped.
 */
open class AudioPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface AudioPlayerListener {
        fun onClick(view: View)
    }

    enum class State { STOPPED, PLAYING, PAUSED }

    protected val durationView = TextView(context)
    private var durationMs = 0
    private var progress = 0f
    private var listener: AudioPlayerListener? = null

    var state: State = State.STOPPED
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(durationView)
        // The lambda reads listener at click time, so setListener can change or clear it later.
        setOnClickListener { v -> listener?.onClick(v) }
    }

    fun setListener(listener: AudioPlayerListener?) {
        this.listener = listener
    }

    open fun setDuration(durationMs: Int) {
        this.durationMs = durationMs
        durationView.text = getDurationText()
    }

    fun getDuration(): Int = durationMs

    /** The length as minutes and seconds, rounded up to a whole second ("0:35"). */
    fun getDurationText(): String {
        // Adding 999 rounds up: 34001 ms gives 35 seconds, shown as 0:35; 0 ms shows 0:00, and
        // 61000 ms shows 1:01.
        val seconds = (durationMs + 999) / 1000
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    open fun setProgress(progress: Float) {
        // Out-of-range values are clamped; for example, 120 becomes 100 and -5 becomes 0.
        this.progress = progress.coerceIn(0f, 100f)
    }

    fun getProgress(): Float = progress

    open fun onPlaybackStarted() { state = State.PLAYING }
    open fun onPlaybackResumed() { state = State.PLAYING }
    open fun onPlaybackPaused() { state = State.PAUSED }
    open fun onPlaybackStopped() {
        // Only stopping resets progress; a pause keeps it.
        state = State.STOPPED
        progress = 0f
    }
}
