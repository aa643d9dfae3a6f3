/*
 * Declares the callbacks the player's view receives: the meeting becoming unavailable, and
 * progress updates.
 */
package com.ss.android.lark.mm.module.player

/** The player's view, as registered in the host. */
interface MmPlayerView {
    fun onMeetingUnavailable()

    fun onProgressUpdate(position: Long, autoPlay: Boolean)
}
