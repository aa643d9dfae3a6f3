/*
 * Robolectric test of how ReachReporter tracks shows. When a reach has been handed to reportEvent,
 * its callback is told each time the reach is shown, until the reach is dismissed. Shows of
 * client-bridged reaches are logged as bubble_banner_show events under the EventReporter tag, and
 * the test counts them from Robolectric's log.
 */
package reach.floating

import com.valreria.reach.api.ReachPosition
import com.valreria.reach.api.ReachRequestSource
import com.valreria.reach.api.ReachType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import reach.ReachInfo
import reach.ReachMeta
import reach.ReachPolicy
import reach.TargetPageReachTarget

@RunWith(RobolectricTestRunner::class)
class ReachReporterTest {

    private fun info(source: ReachRequestSource) = ReachInfo(
        request = ReachMeta(type = ReachType.BANNER, pushScene = "s", requestSource = source),
        display = TargetPageReachTarget(position = ReachPosition.BOTTOM, reachPageInfo = mapOf("conversation_id" to "c1")),
        policy = ReachPolicy(),
    )

    private fun shownReports() = ShadowLog.getLogsForTag("EventReporter").count { it.msg.startsWith("bubble_banner_show ") }

    @Test
    fun aTrackedReachIsToldWhenShownUntilItIsDismissed() {
        val bridged = info(ReachRequestSource.CLIENT_BRIDGE)
        val shown = mutableListOf<String>()
        // The callback receives the show event, whose convId comes from the target page's
        // conversation_id.
        ReachReporter.reportEvent(bridged) { shown.add(it.convId) }

        ReachReporter.reportShown(bridged)
        assertEquals(listOf("c1"), shown)
        assertEquals(1, shownReports())

        ReachReporter.reportDismissed(bridged)
        ReachReporter.reportShown(bridged)
        // After dismissal the callback is no longer called, but the show is still logged, which is
        // the second report counted below.
        assertEquals(listOf("c1"), shown)

        // a server command's reach is not reported as a bubble show
        ReachReporter.reportShown(info(ReachRequestSource.SERVER_CMD))
        assertEquals(2, shownReports())
    }
}
