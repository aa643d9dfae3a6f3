/*
 * Exercises the client-vars and dashboard fetchers against a render context whose cache ability
 * holds a single block key. The tests expect every network answer to be a refusal mentioning "No
 * server". Each test builds a fresh fetcher and context. prefetch has to run before
 * handleBridgeCall takes a call. Answers come back through the shared callback into a blocking
 * queue, which next() drains.
 */
package renvilix.clientvars

import app.renvilix.cache.RenvilixCacheBlockKey
import com.bytedance.ee.bear.document.render.node.RenderContext
import com.bytedance.ee.bear.document.render.node.RenderPluginHost
import com.bytedance.ee.bear.renvilix.chameleon.render.AbsBaseNetDataFetcher.FetchOutcome
import com.bytedance.ee.bear.renvilix.chameleon.render.AbsBaseNetDataFetcher.PendingCallback
import com.bytedance.ee.bear.renvilix.chameleon.render.cache.RenvilixCacheAbility
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.cache.model.RenvilixCacheBlockType
import com.ss.android.lark.LarkApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClientVarsFetcherTest {
    /**
     * Answers can arrive on another thread, so they go into a blocking queue. Each answer is
     * parsed as JSON, and a null payload fails at the !! instead of being queued.
     */
    private val answers = LinkedBlockingQueue<JSONObject>()
    private val callback = web.BridgeCallback { answers.add(JSONObject(it!!)) }

    /**
     * Builds a context for a page URL whose cache snapshot lists exactly one block: token tok1,
     * block blk1, view v1, of the given type. The dashboard test changes only the type, which
     * makes blk1 a dashboard first block.
     */
    private fun context(url: String, type: RenvilixCacheBlockType = RenvilixCacheBlockType.Table): RenderContext {
        val host = RenderPluginHost(url)
        host.registerAbility(RenvilixCacheAbility::class.java, RenvilixCacheAbility().apply {
            cacheSnapshot = RenvilixCacheAbility.CacheSnapshot(listOf(RenvilixCacheBlockKey("tok1", "blk1", "v1", "", type, false)))
        })
        return RenderContext(host, "[test]")
    }

    /**
     * Waits up to five seconds for the next answer; an answer that never comes fails the test with
     * a NullPointerException instead of hanging it.
     */
    private fun next() = answers.poll(5, TimeUnit.SECONDS)!!

    /**
     * Resource data always has view v1 to match the snapshot; only the token and block vary, and
     * those are what the dispatch test filters on.
     */
    private fun data(token: String, block: String) = RenvilixResourceData().apply {
        baseToken = token
        blockId = block
        viewId = "v1"
        resValue = "{\"rows\":1}"
    }

    @Test
    fun aBasesClientVarsAreFetchedWhileItLoadsAndAWaitingCallGetsTheServersRefusal() {
        val fetcher = BaseMainClientVarsFetcher()
        val context = context("https://docs.test/base/tok1")
        // Before prefetch the call is declined (false); after prefetch the same call is taken and
        // answered with the server's refusal.
        assertFalse(fetcher.handleBridgeCall(context, "biz.renvilix.getClientVars", JSONObject().put("token", "tok1").put("isNet", true), callback))
        assertTrue(fetcher.prefetch(context))
        assertTrue(fetcher.handleBridgeCall(context, "biz.renvilix.getClientVars", JSONObject().put("token", "tok1").put("isNet", true), callback))
        val refused = next()
        assertFalse(refused.getBoolean("success"))
        assertTrue(refused.toString(), refused.toString().contains("No server"))

        // A call with isNet false and no token is still taken, but it is answered with failure.
        assertTrue(fetcher.handleBridgeCall(context, "biz.renvilix.getClientVars", JSONObject().put("isNet", false), callback))
        assertFalse(next().getBoolean("success"))
        // A URL with a form path after the base token does not start a prefetch.
        assertFalse(BaseMainClientVarsFetcher().prefetch(context("https://docs.test/base/tok1/form/f1")))
    }

    @Test
    fun fetchedDataAnswersOnlyCallsForItsTokenBlockAndView() {
        val fetcher = BaseMainClientVarsFetcher()
        val context = context("https://docs.test/base/tok1")
        fetcher.prefetch(context)
        val calls = listOf(
            BaseMainClientVarsFetcher.Request("tok1"),
            BaseMainClientVarsFetcher.Request("tok1", blockId = "other"),
            BaseMainClientVarsFetcher.Request("tok2")
        ).map { PendingCallback(it, callback) }
        // Three pending calls share one outcome for tok1/blk1. Only the plain tok1 request
        // matches; the other block and the other token both get failure. The answers are sorted
        // because their order is not asserted.
        fetcher.dispatchCallbacks(context, FetchOutcome(data("tok1", "blk1"), null), calls)
        val results = List(3) { next() }.map { it.getBoolean("success") }
        assertEquals(listOf(true, false, false), results.sortedDescending())
    }

    @Test
    fun theDashboardIsFetchedOnlyWithItsSwitchOnAndADashboardFirstBlock() {
        val context = context("https://docs.test/base/tok1")
        // The dashboard prefetch stays off until the app_settings switch is committed; a new
        // fetcher is then built to pick it up.
        assertFalse(DashboardDataFetcher().prefetch(context))
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putBoolean("ccm.bitable.dashboard_mobile_prefetch", true).commit()
        val fetcher = DashboardDataFetcher()
        assertTrue(fetcher.prefetch(context))
        // With a Table first block, the call is answered with a "first block is not dashboard"
        // error instead of a fetch.
        fetcher.handleBridgeCall(context, "biz.renvilix.getDashboardData", JSONObject(), callback)
        assertTrue(next().toString().contains("first block is not dashboard"))

        val dashboard = DashboardDataFetcher()
        val dashboardContext = context("https://docs.test/base/tok1", RenvilixCacheBlockType.Dashboard)
        dashboard.prefetch(dashboardContext)
        // With a Dashboard first block and a matching blockId, the fetch goes ahead and so meets
        // the server refusal.
        dashboard.handleBridgeCall(dashboardContext, "biz.renvilix.getDashboardData", JSONObject().put("blockId", "blk1"), callback)
        assertTrue(next().toString().contains("No server"))
    }
}
