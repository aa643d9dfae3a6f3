/*
 * Checks three home page reporters by reading their log output, because reporting runs
 * asynchronously. logs() polls the shadow log every 20 ms until it holds at least count matching
 * lines or ten seconds have passed. It returns what it found either way, so a shortfall shows up
 * in the assertions instead of as a hang.
 */
package renvilix.homepage.report

import com.bytedance.ee.bear.renvilix.homepage.recommend.RenvilixRecommendItemData
import com.bytedance.ee.bear.renvilix.homepage.recommend.report.LoadFrom
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomePageReportsTest {

    private fun logs(tag: String, prefix: String, count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val found = ShadowLog.getLogsForTag(tag).map { it.msg }.filter { it.startsWith(prefix) }
            if (found.size >= count || System.currentTimeMillis() > deadline) return found
            Thread.sleep(20)
        }
    }

    /**
     * A Statistics line is the event name, a space, and the JSON parameters.
     */
    private fun events(name: String, count: Int = 1) = logs("Statistics", "$name ", count).map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun theHomePageLoadIsReportedWithWhereItsDataCameFrom() {
        // A load from cache reports the given duration and a request_duration of 0.
        HomePageReporter.reportHomePageLoad(duration = 320, tabName = "recent", loadFrom = LoadFrom.cache)
        val event = events("ccm_base_homepage_load_view").single()
        assertEquals(320, event.getLong("duration"))
        assertEquals("cache", event.getString("load_from"))
        assertEquals(0, event.getLong("request_duration"))
    }

    @Test
    fun eachShownContentIsReportedWithHowLongItWasSeenAndNeverShownOnesWithZero() {
        // c1 was shown three seconds earlier, so its stay is at least 3000 ms; c2 has no show time
        // and reports 0.
        val shown = RenvilixRecommendItemData(contentId = "c1", title = "Roadmap", positionIndex = 2, isHot = true,
            showTimestamp = System.currentTimeMillis() - 3_000)
        RenvilixRecommendReporter.reportContentViews(listOf(shown, RenvilixRecommendItemData(contentId = "c2")))

        val views = events("ccm_space_feed_content_view", 2).associateBy { it.getString("content_id") }
        assertTrue(views.getValue("c1").getLong("stay_duration") >= 3_000)
        assertEquals(true, views.getValue("c1").getBoolean("is_hot"))
        assertEquals(2, views.getValue("c1").getInt("position_index"))
        assertEquals(0, views.getValue("c2").getLong("stay_duration"))
    }

    @Test
    fun exposuresAreSentTogetherAndTheRestGoesOutWhenTheReporterEnds() {
        // Exposures c1, c2 and c3 from two calls are merged into one type-1 report, sent on
        // destroy. The click c9 goes out on its own as type 2 and is logged first. The expected
        // count of exactly two lines shows that the exposure added after destroy is not sent.
        val reporter = RenvilixRecommendScheduleReporter()
        reporter.addExposureContentId(listOf("c1", "c2"))
        reporter.addExposureContentId(listOf("c3"))
        reporter.addClickContentId("c9")
        reporter.destroy()
        reporter.addExposureContentId(listOf("late"))

        val sent = logs("RenvilixRecommendScheduleReporter", "asyncReport, params", 2)
        assertEquals(2, sent.size)
        assertTrue(sent[0], sent[0].contains("\"content_ids\":[\"c9\"]") && sent[0].contains("\"type\":2"))
        assertTrue(sent[1], sent[1].contains("\"content_ids\":[\"c1\",\"c2\",\"c3\"]") && sent[1].contains("\"type\":1"))
    }
}
