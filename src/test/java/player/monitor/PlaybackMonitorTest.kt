/*
 * Checks what PlaybackMonitor reports through the monitor service it gets from a ServiceRegistry.
 * The stub service records reports, errors and the page url. Plays, taps, swipes and focus calls
 * all count towards play_count, even before a player is bound. Reports are sent only once a player
 * is bound, and release adds a report carrying the stay duration.
 */
package player.monitor

import com.zenlafen.animax.AnimaXPlayer
import com.zenlafen.animax.service.IAnimaXMonitorService
import events.PlayerError
import events.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import services.ServiceRegistry

/** The animation player's monitor: which plays and releases it reports, with what, and where errors go. */
class PlaybackMonitorTest {
    /**
     * Each report keeps its event name and params, so the tests can read play_count, tag and
     * stay_duration from them.
     */
    private val reports = mutableListOf<Pair<String, Map<String, Any>>>()
    private val errors = mutableListOf<PlayerError>()
    private var url: String? = null
    private val registry = ServiceRegistry().apply {
        register(IAnimaXMonitorService::class.java, object : IAnimaXMonitorService {
            override fun reportError(error: PlayerError) { errors += error }
            override fun setCurrentUrl(url: String) { this@PlaybackMonitorTest.url = url }
            override fun report(event: String, params: MutableMap<String, Any>) { reports += event to params }
        })
    }
    private val monitor = PlaybackMonitor(registry)
    private val player = AnimaXPlayer()

    @Test
    fun firstPlayReportsThenFiveInteractionsAndReleaseReportTheRest() {
        monitor.bindPlayer(player)
        // The tag is set after binding and is still carried in the first play's report.
        monitor.setTag("banner")
        monitor.onPlayerEvent(PlayerEvent("play"))
        assertEquals(listOf("onPlay"), reports.map { it.first })
        assertEquals(1, reports[0].second["play_count"])
        assertEquals("banner", reports[0].second["tag"])

        monitor.onPlayerEvent(PlayerEvent("play"))
        repeat(4) { monitor.onTap() }
        // A second play and four taps add no report; the swipe after them adds one with play_count
        // 6.
        assertEquals(1, reports.size)
        monitor.onSwipe()
        assertEquals(2, reports.size)
        assertEquals(6, reports[1].second["play_count"])

        monitor.release()
        assertEquals("onRelease", reports[2].first)
        // The release report carries a stay_duration entry; its value is not checked.
        assertTrue(reports[2].second.containsKey("stay_duration"))
    }

    @Test
    fun withoutAPlayerPlaysKeepCountingAndErrorsAndPagesGoToTheService() {
        // Before binding, this play and focus report nothing but still count: after binding, three
        // focus calls still report nothing, and the fourth reports play_count 6.
        monitor.onPlayerEvent(PlayerEvent("play"))
        monitor.onFocus()
        assertTrue(reports.isEmpty())
        monitor.bindPlayer(player)
        repeat(3) { monitor.onFocus() }
        assertTrue(reports.isEmpty())
        monitor.onFocus()
        assertEquals(6, reports.single().second["play_count"])

        val error = PlayerError(-1, "decode failed")
        // Errors reach the service unchanged, as the same instance.
        monitor.onError(error)
        assertSame(error, errors.single())
        // setCurrentUrl takes a non-null String, so only the second, non-null url can reach it.
        monitor.setPageUrl(null)
        monitor.setPageUrl("https://example.invalid/page")
        assertEquals("https://example.invalid/page", url)
    }
}
