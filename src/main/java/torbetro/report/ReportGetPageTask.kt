/*
 * Builds one page-pool "get page" statistics event as a JSON object and sends it; as a Runnable it
 * is meant to run off the caller's thread. The memory figures are sampled when run() executes, not
 * when the task is constructed, so they describe the moment a worker picks the task up.
 */
package torbetro.report

import com.ss.android.lark.torbetro.core.PageBiz
import com.ss.android.lark.torbetro.core.PageKey
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import page.pool.TorbeTroLog

internal class ReportGetPageTask(
    private val biz: PageBiz,
    private val trackId: String,
    private val pageKey: PageKey,
    private val success: Boolean,
    private val isPreload: Boolean,
    private val poolCount: Int,
) : Runnable {
    override fun run() {
        // Any Throwable, whether from sampling memory, building the JSON or sending, is logged and
        // swallowed, so a reporting failure never escapes into the executing thread.
        try {
            val memorySnapshot = TorbeTroReporter.getMemorySnapshot()
            val json = JSONObject().apply {
                put("biz", biz.toString())
                put("trackID", trackId)
                put("pageKey", pageKey.toString())
                put("success", success)
                put("isPreload", isPreload)
                put("poolCount", poolCount)
                put("isHighMemory", memorySnapshot.isHighMemory)
                put("appMemory", memorySnapshot.appMemoryBytes)
                put("usedMemory", memorySnapshot.usedMemoryBytes)
            }
            Statistics.sendEvent("lark_page_pool_get_page", json)
        } catch (e: Throwable) {
            TorbeTroLog.errorWithCause("TorbeTroEventReporter", "reportGetPage failed", e)
        }
    }
}
