/*
 * Tests the home page boost preview end to end against a server that answers from a map and is
 * registered as NetService through Koin. RenvilixBoostDataSource first fetches the boost status,
 * then fetches the native view for the base, table and view that the status names, and posts the
 * resulting BoostViewData to a LiveData. The loader helper waits for the cached post, if any, plus
 * the load's answer, and returns the last one. The tests also check how the gallery setting is
 * rewritten for the home page, how the cache round-trips, that a failed load clears both cache and
 * preview, and the error codes that fetchBoostData and fetchNativeViewData produce.
 */
package renvilix.boost

import android.os.Looper
import bitablerequest.NativeViewRequest
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostViewData
import com.bytedance.ee.bear.renvilix.homepage.preview.HomePageBoostData
import com.bytedance.ee.bear.renvilix.homepage.preview.NetError
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.SubViewType
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testsupport.AnsweringServer
import org.robolectric.Shadows.shadowOf

/** The tables' home page preview: the boost answer, its native gallery view and the cache between loads. */
@RunWith(RobolectricTestRunner::class)
class HomePageBoostTest {
    /**
     * Response bodies keyed by request URL. A URL with no entry makes the server throw an HTTP 503
     * error.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Every request the server received, in order. sent[1] is the native view request that follows
     * the boost status request.
     */
    private val sent = mutableListOf<NetService.NetRequest>()

    /** A server that answers each path with the body given for it. */
    private val server = AnsweringServer { request ->
        sent.add(request)
        answers[request.url] ?: throw NetService.HttpErrorException(503, "down")
    }
    /**
     * Tests load this module themselves, and stop() unloads it after each test, so the next test
     * starts without it.
     */
    private var modules = module { single<NetService> { server } }

    @After
    fun stop() = unloadKoinModules(modules)

    /**
     * A boost status answer whose code defaults to 0 and whose data names base1, tbl1, vew1, the
     * title Sales and stayDays 3.
     */
    private fun boost(code: Int = 0) = JSONObject().put("code", code).put("data", JSONObject()
        .put("baseToken", "base1").put("tableID", "tbl1").put("viewID", "vew1").put("title", "Sales").put("stayDays", 3))

    /**
     * A native view answer whose view cache is a JSON string, not a nested object. It holds the
     * given sub view type, two records and a gallery setting with card mode on and a white
     * background.
     */
    private fun view(type: String) = JSONObject().put("code", 0).put("data", JSONObject().put("mobileViewCacheData",
        JSONObject().put("mobileViewCache", JSONObject().put("viewData", JSONObject().put("subViewType", type)
            .put("data", JSONObject().put("recordDataMap", JSONObject().put("rec1", "a").put("rec2", "b"))
                .put("setting", JSONObject().put("isRecordCardMode", true).put("background", "#FFFFFF")))).toString())))

    /** Loads as the home page does and waits for the load's answer (after the cached preview, if any). */
    private fun loadWhenDone(): BoostViewData? {
        val source = RenvilixBoostDataSource()
        source.loadBoostData()
        val posts = mutableListOf<BoostViewData?>()
        // observeForever hands over the current value at once. If loadBoostData has already posted
        // a cached preview, the cached preview arrives first and the load's answer second, so two
        // posts are awaited; otherwise only one.
        val expected = if (source.getBoostData().value != null) 2 else 1
        source.getBoostData().observeForever { posts.add(it) }
        // Polls for up to five seconds, sleeping 10 ms and idling the main looper each round, so
        // answers delivered later can reach the observer.
        val deadline = System.currentTimeMillis() + 5000
        while (posts.size < expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails if fewer posts than expected arrived before the deadline.
        assertEquals(expected, posts.size)
        return posts.last()
    }

    @Test
    fun theHomePageLoadsItsPreviewGallerySavesItAndReadsItBackFromTheCache() {
        loadKoinModules(modules)
        answers[RenvilixBoostDataSource.boostStatusPath] = boost().toString()
        answers[NativeViewRequest.PATH] = view("NativeGallery").toString()
        val loaded = loadWhenDone()!!
        // The second request carries the boost's base token as base_token, so the view fetch is
        // built from the boost answer.
        assertEquals("base1", sent[1].params["base_token"])
        assertEquals("Sales", loaded.boostData.title)
        assertEquals(SubViewType.NativeGallery, loaded.nativeViewData.subViewType)
        val setting = (loaded.nativeViewData.data as GalleryViewData).setting!!
        // The server sent card mode on and a white background. These values show that the load
        // turns card mode off, clears the background to #00000000 and marks the setting
        // isHomepageBoost.
        assertFalse(setting.isRecordCardMode)
        assertEquals("#00000000", setting.background)
        assertTrue(setting.isHomepageBoost)
        // dataJson keeps the view data as raw JSON, with the records in the order the server sent
        // them.
        assertEquals("{\"rec1\":\"a\",\"rec2\":\"b\"}", JSONObject(loaded.nativeViewData.dataJson!!).getJSONObject("recordDataMap").toString())

        // Saving with true marks the cached copy folded. Reading it back gives fromCache true and
        // keeps the gallery's records and its home page flag.
        saveBoostCache(loaded.getCacheObject(true))
        val cached = loadCachedBoostData()!!
        assertTrue(cached.fromCache)
        assertEquals(true, cached.collapsed)
        assertEquals(2, cached.nativeViewData.data!!.recordDataMap!!.size)
        assertTrue((cached.nativeViewData.data as GalleryViewData).setting!!.isHomepageBoost)
    }

    @Test
    fun aFailedLoadClearsTheCacheAndThePreview() {
        // The module is not loaded for this first load.
        saveBoostCache(BoostViewData(HomePageBoostData("base1", "tbl1", "vew1"), RenvilixNativeViewData()))
        // The program's server stand-in is offline: the cached preview shows, then the failure clears it.
        assertNull(loadWhenDone())
        assertNull(loadCachedBoostData())

        // With the server answering, a Kanban sub view type still ends in a null preview. Exactly
        // two requests go out: boost status, then native view.
        loadKoinModules(modules)
        answers[RenvilixBoostDataSource.boostStatusPath] = boost().toString()
        answers[NativeViewRequest.PATH] = view("Kanban").toString()
        assertNull(loadWhenDone())
        assertEquals(2, sent.size)
    }

    @Test
    fun theBoostAnswerNeedsCodeZeroAndDataAndTheViewsErrorsAllBecomeOneParseError() {
        loadKoinModules(modules)
        // A code 0 answer without data fails with error code 0. An answer with no code fails with
        // -2 and carries the server's msg.
        answers[RenvilixBoostDataSource.boostStatusPath] = JSONObject().put("code", 0).toString()
        assertEquals(0, (fetchBoostData().test().errors().single() as NetError).errorCode)
        answers[RenvilixBoostDataSource.boostStatusPath] = JSONObject().put("msg", "busy").toString()
        val noCode = fetchBoostData().test().errors().single() as NetError
        assertEquals(-2, noCode.errorCode)
        assertEquals("busy", noCode.errorMsg)

        // A view answer with a nonzero code fails with -4 and a fixed parse error message instead
        // of the server's msg.
        answers[NativeViewRequest.PATH] = JSONObject().put("code", 5).put("msg", "denied").toString()
        val refused = fetchNativeViewData(HomePageBoostData("base1", "tbl1", "vew1")).test().errors().single() as NetError
        assertEquals(-4, refused.errorCode)
        assertEquals("getNativePreviewData parse error", refused.errorMsg)
    }
}
