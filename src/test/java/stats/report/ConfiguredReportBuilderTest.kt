/*
 * Checks the lines ConfiguredReportBuilder logs under MonitorService: the event name, the
 * category's parts joined by slashes, then the parameters as JSON. Put parameters and the result
 * come first and the common parameters are merged in after them. So a common key such as step
 * keeps its first position but takes the common value, 2 rather than 1.
 */
package stats.report

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stats.CommonParamsProvider

@RunWith(RobolectricTestRunner::class)
class ConfiguredReportBuilderTest {

    /**
     * A category with fixed parts. ReportCategories.SECONDARY prints as WARN in the logged line.
     */
    private class OpenRecord : BaseReportCategory("docs", 7, ReportCategories.SECONDARY, "open")

    private fun reports() = ShadowLog.getLogsForTag("MonitorService").map { it.msg }

    @Test
    fun aReportCarriesItsParamsTheCommonOnesAndTheLastResult() {
        val common = object : CommonParamsProvider {
            override fun getCommonParams(): Map<String, Any> = mapOf("app" to "docs", "step" to 2)
        }
        val builder = ConfiguredReportBuilder("doc_open", OpenRecord(), common)

        // markFail followed by markSuccess leaves only the last result, success.
        builder.put("step", 1).markFail().markSuccess().report()
        // each report starts empty: only the common params come again
        builder.report()

        assertEquals(listOf(
            "doc_open docs/7/WARN/open {\"step\":2,\"result_type\":\"success\",\"app\":\"docs\"}",
            "doc_open docs/7/WARN/open {\"app\":\"docs\",\"step\":2}",
        ), reports())
    }

    @Test
    fun withoutAProviderOnlyThePutParamsAreReported() {
        // A null category prints as null, and a null provider adds no parameters.
        ConfiguredReportBuilder("doc_close", null, null).put("id", "d1").markTimeout().report()

        assertEquals(listOf("doc_close null {\"id\":\"d1\",\"result_type\":\"timeout\"}"), reports())
    }
}
