/*
 * Wraps the player view with a play button placed as its first child, and keeps the button's icon
 * in step with playback: start and resume show the pause icon, pause and stop show the play icon,
 * each after the superclass callback has run. Taps and progress updates are forwarded to a
 * delegate, so nothing reaches the player until setDelegate has been called.
 */
package com.obralix.lark.platform.component.widget_biz_chatkeyboard.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * The player row with its play button: a tap on a stopped bar prepares and toggles play, on a
 * playing one pauses, on a paused one toggles play again; every progress change goes to the
 * [ControlDelegate] as a whole percentage.
 */
class PlayControlBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AudioPlayerView(context, attrs) {

    interface ControlDelegate {
        fun onPrepare()
        fun onTogglePlay()
        fun onPause()
        fun onPlay()
        fun onProgressChanged(progress: Int)
    }

    private var delegate: ControlDelegate? = null
    val playButton = ImageView(context)

    init {
        addView(playButton, 0)
        playButton.setImageResource(android.R.drawable.ic_media_play)
        playButton.setOnClickListener { onPlayButtonClick() }
    }

    fun setDelegate(delegate: ControlDelegate?) {
        this.delegate = delegate
    }

    fun onPlayButtonClick() {
        // With no delegate set, the tap is dropped whatever the state.
        val d = delegate ?: return
        when (state) {
            State.PLAYING -> d.onPause()
            State.STOPPED -> {
                // From a stopped state, the delegate is asked to prepare first and then to toggle,
                // in that order.
                d.onPrepare()
                d.onTogglePlay()
            }
            State.PAUSED -> d.onTogglePlay()
        }
    }

    override fun setProgress(progress: Float) {
        super.setProgress(progress)
        // The value is read back through getProgress after the superclass has stored it, rather
        // than taken from the argument. It is then truncated toward zero, so 42.9 gives 42.
        delegate?.onProgressChanged(getProgress().toInt())
    }

    override fun onPlaybackStarted() {
        super.onPlaybackStarted()
        playButton.setImageResource(android.R.drawable.ic_media_pause)
    }

    override fun onPlaybackResumed() {
        super.onPlaybackResumed()
        playButton.setImageResource(android.R.drawable.ic_media_pause)
    }

    override fun onPlaybackPaused() {
        super.onPlaybackPaused()
        playButton.setImageResource(android.R.drawable.ic_media_play)
    }

    override fun onPlaybackStopped() {
        super.onPlaybackStopped()
        playButton.setImageResource(android.R.drawable.ic_media_play)
    }
}
