/*
 * Routes a progress value and highlight ranges to the VideoToolbarUi listener looked up on the
 * plugin host, doing nothing when the host or that listener is null.
 */
package player.toolbar

import com.ss.android.lark.mm.module.framework.PluginHost
import com.ss.android.lark.mm.module.player.videotoolbar.VideoToolbarUi
import kotlin.ranges.IntRange

class PlayerProgressPresenter(private val player: PluginHost?) {
    fun seekTo(progress: Long) {
        player?.getListener(VideoToolbarUi::class.java)?.setDuration(progress)
    }

    fun setSegments(ranges: MutableList<IntRange>?) {
        // A null list makes no toolbar call at all, so it is not a way to clear highlights.
        ranges?.let {
            player?.getListener(VideoToolbarUi::class.java)?.setHighlightRanges(it)
        }
    }
}
