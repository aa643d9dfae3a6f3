/*
 * Covers SameRenderHelper's mode choice and render config, and UnionWebViewFactory's choice of
 * adapter. It also covers WebViewExtendWebService turning same-layer rendering on and off for a
 * document web view. The embed test needs two things in place before onWebViewCreated runs: the
 * app setting in shared preferences and an EMBED plugin version registered on the view's adapter.
 * NativeRenderManager then holds the render config for that adapter until releaseSameRender
 * removes it.
 */
package webview.samerender

import android.content.Context
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import app.webview.plugin.WebPluginHost
import com.bytedance.ee.bear.browser.BrowserWeb
import com.bytedance.ee.bear.document.webservice.SameRenderMode
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.util.WebUnionUtil
import com.bytedance.ee.larkwebview.webview_api.adapter.LarkWebViewAdapter
import com.bytedance.ee.larkwebview.webview_api.adapter.getOrCreateAdapter
import com.ss.android.lark.miriza.di.core.deps.webview.PlatformPluginVersion
import com.ss.android.lark.officewebview.webview_api.adapter.WelsaNixViewAdapter
import nativecomponent.NativeRenderManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.withGates
import webview.factory2.UnionWebViewFactory

/** Same-layer rendering of native views in documents' web views, and which web view a document gets. */
@RunWith(RobolectricTestRunner::class)
class SameRenderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // The forced-off switch and the debug switch come first; embedding needs both the plugin and
    // the setting, whatever the web kit; without it a device without the program's web kit gets none.
    @Test
    fun theModeFollowsItsSwitchesInOrder() {
        // A true first argument gives DISABLED whatever follows, and so does a false second one.
        assertEquals(SameRenderMode.DISABLED, SameRenderHelper.resolveSameRenderMode(true, true, true, true, false))
        assertEquals(SameRenderMode.DISABLED, SameRenderHelper.resolveSameRenderMode(false, false, true, true, false))
        // When the fourth and fifth arguments are true, the third decides between EMBED and
        // DISABLED; when those two are false, the result is SANDWICH.
        assertEquals(SameRenderMode.EMBED, SameRenderHelper.resolveSameRenderMode(false, true, true, true, true))
        assertEquals(SameRenderMode.DISABLED, SameRenderHelper.resolveSameRenderMode(false, true, false, true, true))
        assertEquals(SameRenderMode.SANDWICH, SameRenderHelper.resolveSameRenderMode(false, true, true, false, false))
        val config = JSONObject(SameRenderHelper.getRenderConfig().getConfigJson())
        // The config maps the drive_file_block_v2 component to embed as its first entry.
        assertEquals("embed", config.getJSONObject("render").getJSONArray("drive_file_block_v2").getString(0))
    }

    // Job: a document's web view with the embed plugin and setting on gets its native views embedded
    // with the render config; releasing it takes them out again.
    @Test
    fun aDocumentWebViewWithTheEmbedPluginIsEmbedded() {
        // commit writes synchronously, so the setting is in place before the service reads it.
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("spacekit.mobile.drive.embed_enable", true).commit()
        val view = LarkWebView(context)
        val adapter = view.getOrCreateAdapter()
        // Registered before onWebViewCreated so the service finds the EMBED plugin on this
        // adapter.
        adapter.serviceManager.register(WebPluginHost::class.java, object : WebPluginHost {
            override val pluginVersions = mapOf(PlatformPluginVersion.EMBED to true)
        })
        val browser = object : BrowserWeb {
            // The service reaches the adapter through this view.
            override fun getWebView(): WebView = view
            override fun getWebViewId(): String = "w1"
        }
        val service = WebViewExtendWebService()
        service.onWebViewCreated(browser)
        assertTrue(NativeRenderManager.renderConfigOf(adapter)!!.contains("drive_file_block_v2"))
        service.releaseSameRender(browser)
        // After release, no config is kept for the adapter.
        assertNull(NativeRenderManager.renderConfigOf(adapter))
    }

    // Job: the office web view is replaced by the program's own web view once its flag is on.
    @Test
    fun theUnionFlagChoosesTheWebView() {
        // With no gates on, the office adapter is built; with the union gate on, the program's own
        // adapter is built instead.
        withGates { assertTrue(UnionWebViewFactory.createAdapter(context) is WelsaNixViewAdapter) }
        withGates(WebUnionUtil.FG_WELSANIX_TO_LARK_WEB) { assertTrue(UnionWebViewFactory.createAdapter(context) is LarkWebViewAdapter) }
    }
}
