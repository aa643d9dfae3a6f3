/*
 * Declares the podcast title bar's reset and speed display callbacks.
 */
package com.ss.android.lark.mm.module.podcast.titlebar

/** The podcast's title bar, as registered in the host. */
interface PodcastTitleBarView {
    fun reset()

    fun setSpeed(speed: Float)
}
