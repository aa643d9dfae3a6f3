/*
 * Declares the podcast player's loading indicator and progress update callbacks.
 */
package com.ss.android.lark.mm.module.podcast.subtitle

/** The podcast's player with its subtitles, as registered in the host. */
interface PodcastPlayerView {
    fun showLoading()

    fun hideLoading()

    fun updateProgress(position: Long, autoPlay: Boolean)
}
