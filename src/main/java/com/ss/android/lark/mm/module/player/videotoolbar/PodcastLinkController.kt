/*
 * Keeps the podcast's media identity and play list fixed and holds the latest highlight timeline.
 * updateTimeLine stores a new timeline and pushes it to every registered listener, while
 * loadHighlightTimeLine answers pull requests from the stored one.
 */
package com.ss.android.lark.mm.module.player.videotoolbar

import callback.RequestCallback
import com.ss.android.lark.mm.module.highlight.timeline.HighlightTimeLineItem
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine
import com.ss.android.lark.mm.module.podcast.MmPodcastLinkInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The podcast's source: the played record (media id, key, url), the play list, and its highlight
 * timeline; a new timeline goes to every listener.
 */
class PodcastLinkController(
    val mediaId: String,
    val mediaKey: String,
    val url: String,
    val linkInfoList: List<MmPodcastLinkInfo> = emptyList(),
) {
    /** Hears each new highlight timeline. */
    interface TimelineListener {
        fun onTimeLineChanged(timeLines: List<HighlightTimeLineItem>)
    }

    /**
     * Copy-on-write lets listeners add or remove themselves during a broadcast, and addIfAbsent
     * keeps a listener from hearing one timeline twice.
     */
    private val listeners = CopyOnWriteArrayList<TimelineListener>()

    @Volatile
    private var timeLine: HightlightTimeLine? = null

    fun addListener(listener: TimelineListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: TimelineListener) {
        listeners.remove(listener)
    }

    fun updateTimeLine(timeLine: HightlightTimeLine) {
        // Stored before the broadcast, so a listener that calls loadHighlightTimeLine from its
        // callback gets the new timeline.
        this.timeLine = timeLine
        listeners.forEach { it.onTimeLineChanged(timeLine.items) }
    }

    /** Answers with the timeline loaded, or an error while none is. */
    fun loadHighlightTimeLine(callback: RequestCallback<HightlightTimeLine>) {
        val current = timeLine
        if (current != null) callback.onSuccess(current) else callback.onError(-1, "no highlight timeline for $mediaId")
    }
}
