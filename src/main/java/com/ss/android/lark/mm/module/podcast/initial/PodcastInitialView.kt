/*
 * Declares the podcast first screen's single reset callback.
 */
package com.ss.android.lark.mm.module.podcast.initial

/** The podcast's first screen, as registered in the host. */
interface PodcastInitialView {
    fun reset()
}
