/*
 * Fixes liveness at construction. Only this class changes the reload count, which grows by one per
 * refresh, and the position, which reset sets to zero.
 */
package com.ss.android.lark.mm.module.podcast

/** The podcast's state: live or not, translation on or not; refreshing and resetting count the reloads. */
class MmPodcastControl(val isLive: Boolean = false, var isTranslationEnabled: Boolean = false) {
    var refreshCount = 0
        private set

    var playbackPosition = 0L
        private set

    fun refreshPodcast() {
        refreshCount++
    }

    fun resetPlayback() {
        playbackPosition = 0L
    }
}
