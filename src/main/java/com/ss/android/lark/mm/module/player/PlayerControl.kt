/*
 * Holds plain mutable player state with no checks. Any speed is accepted as given, starting at 1,
 * and captions start hidden and flip on each toggle.
 */
package com.ss.android.lark.mm.module.player

/** The player's state as the page's controls set and read it: speed, mute, captions, playing, download. */
class PlayerControl(val isDownloadable: Boolean = false) {
    private var currentSpeed = 1f

    val speed: Float get() = currentSpeed

    var isPlaying: Boolean = false

    private var muted = false

    val isMuted: Boolean get() = muted

    var isCaptionShown: Boolean = false
        private set

    fun setSpeed(speed: Float) {
        currentSpeed = speed
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    fun toggleCaption() {
        isCaptionShown = !isCaptionShown
    }
}
