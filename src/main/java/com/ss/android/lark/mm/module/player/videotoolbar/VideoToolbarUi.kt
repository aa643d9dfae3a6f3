/*
 * Declares the toolbar surface that presenters push to: the played position, the highlighted
 * ranges and the highlight items, with nothing read back.
 */
package com.ss.android.lark.mm.module.player.videotoolbar

import com.ss.android.lark.mm.module.highlight.timeline.HighlightTimeLineItem

/**
 * The video toolbar as its presenters drive it: the played position, the highlighted ranges and
 * the timeline's highlight items.
 */
interface VideoToolbarUi {
    fun setDuration(progress: Long)

    fun setHighlightRanges(ranges: MutableList<IntRange>)

    fun setTimelineItems(items: List<HighlightTimeLineItem>)
}
