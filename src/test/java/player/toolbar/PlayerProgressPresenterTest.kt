/*
 * Checks that PlayerProgressPresenter forwards to the VideoToolbarUi listener registered on its
 * PluginHost. seekTo passes the position on as the duration, and setSegments passes the ranges on.
 * Null segments do nothing, and so does a presenter with no host.
 */
package player.toolbar

import com.ss.android.lark.mm.module.framework.PluginHost
import com.ss.android.lark.mm.module.highlight.timeline.HighlightTimeLineItem
import com.ss.android.lark.mm.module.player.videotoolbar.VideoToolbarUi
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerProgressPresenterTest {
    @Test
    fun progressAndSegmentsReachTheRegisteredToolbarAndNullSegmentsAreIgnored() {
        val seen = mutableListOf<Any>()
        val host = PluginHost()
        // The listener records durations and ranges in one list, so their order can be checked
        // together.
        host.registerListener(VideoToolbarUi::class.java, object : VideoToolbarUi {
            override fun setDuration(progress: Long) { seen.add(progress) }
            override fun setHighlightRanges(ranges: MutableList<IntRange>) { seen.add(ranges) }
            override fun setTimelineItems(items: List<HighlightTimeLineItem>) {}
        })
        val presenter = PlayerProgressPresenter(host)
        presenter.seekTo(42)
        presenter.setSegments(null)
        presenter.setSegments(mutableListOf(1..5))
        // 42 arrives as 42L because setDuration takes a Long, and the null segments left no entry
        // between the two values.
        assertEquals(listOf(42L, mutableListOf(1..5)), seen)
        // Without a host nothing happens.
        PlayerProgressPresenter(null).seekTo(1)
    }
}
