/*
 * Checks VideoToolbarPresenter, which sits between a PodcastLinkController timeline source, a
 * PluginHost of UI listeners and an MmControlRegistry of controls. Timeline updates reach the
 * toolbar UI listener only after the main looper is idled, so each test idles it before asserting.
 * A base-info control with the comment flag open stops timelines from reaching the toolbar. The
 * toolbar dependency routes speed to the title bar listener and translation to the player control,
 * both looked up in host and registry at call time.
 */
package podcast.toolbar

import com.ss.android.lark.mm.module.detail.baseinfo.MmMeetingBaseInfoControl
import com.ss.android.lark.mm.module.detail.main.MmControlRegistry
import com.ss.android.lark.mm.module.framework.PluginHost
import com.ss.android.lark.mm.module.highlight.timeline.HighlightTimeLineItem
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine
import com.ss.android.lark.mm.module.player.PlayerControl
import com.ss.android.lark.mm.module.player.videotoolbar.PodcastLinkController
import com.ss.android.lark.mm.module.player.videotoolbar.VideoToolbarUi
import com.ss.android.lark.mm.module.podcast.titlebar.PodcastTitleBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VideoToolbarPresenterTest {
    private val host = PluginHost()
    private val registry = MmControlRegistry()
    private val source = PodcastLinkController("media-1", "key-1", "https://minutes.local/m/media-1")
    private val shown = mutableListOf<List<HighlightTimeLineItem>>()

    /**
     * JUnit builds a new instance per test, so each test starts with a fresh host, a fresh
     * registry and an empty list of shown timelines.
     */
    init {
        host.registerListener(VideoToolbarUi::class.java, object : VideoToolbarUi {
            override fun setDuration(progress: Long) {}
            override fun setHighlightRanges(ranges: MutableList<IntRange>) {}
            override fun setTimelineItems(items: List<HighlightTimeLineItem>) { shown.add(items) }
        })
    }

    @Test
    fun aRegisteredPresenterShowsEachNewTimelineOnTheToolbarUntilDisposed() {
        val presenter = VideoToolbarPresenter(host, registry, source)
        // registerLifecycle also puts the presenter into the registry under its own class.
        presenter.registerLifecycle()
        assertSame(presenter, registry.getControl(VideoToolbarPresenter::class.java))

        val first = listOf(HighlightTimeLineItem(0, 1000))
        source.updateTimeLine(HightlightTimeLine(first))
        // Delivery is posted to the main looper, so nothing is shown until the looper is idled.
        ShadowLooper.idleMainLooper()
        // After dispose the second timeline is never shown, so only the first list is recorded.
        presenter.dispose()
        source.updateTimeLine(HightlightTimeLine(listOf(HighlightTimeLineItem(5, 6))))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(first), shown)
    }

    @Test
    fun timelinesAreSkippedWhileCommentsGoThroughTheDocumentFeature() {
        // The control is registered before the presenter is made, which lets the presenter see the
        // open comment flag.
        registry.registerControl(MmMeetingBaseInfoControl(isCCMCommentFgOpen = true))
        VideoToolbarPresenter(host, registry, source).registerLifecycle()
        source.updateTimeLine(HightlightTimeLine(listOf(HighlightTimeLineItem(0, 1))))
        ShadowLooper.idleMainLooper()
        assertTrue(shown.isEmpty())
    }

    @Test
    fun theToolbarsSpeedAndTranslationReachThePlayerAndTitleBar() {
        val toolbar = VideoToolbarPresenter(host, registry, source).dependency
        assertEquals(1f, toolbar.getSpeed())

        val player = PlayerControl()
        // The player control and title bar listener are added after the presenter is built, so the
        // toolbar finds them when it is called, not when it is created.
        registry.registerControl(player)
        val titleSpeeds = mutableListOf<Float>()
        host.registerListener(PodcastTitleBarView::class.java, object : PodcastTitleBarView {
            override fun reset() {}
            override fun setSpeed(speed: Float) { titleSpeeds.add(speed) }
        })
        toolbar.setSpeed(1.5f)
        // Turning translation on mutes the player, as isMuted shows below.
        toolbar.setTranslationVisible(true)

        assertEquals(1.5f, toolbar.getSpeed())
        assertEquals(listOf(1.5f), titleSpeeds)
        assertTrue(player.isMuted)
    }
}
