/*
 * Sets up a same-layer render mode for each created web view and tracks the current document URL.
 * onWebViewCreated runs initSameRender, which reads a debug preference, an app setting, the embed
 * plugin version and a device check. It then starts NativeRenderManager (embed), attaches the
 * adapter to LarkComponents (sandwich) or does nothing. releaseSameRender later destroys the embed
 * adapter, and a detach listener clears docUrl when the view leaves its window.
 */
package webview.samerender

import android.view.View
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.browser.BrowserWeb
import com.bytedance.ee.bear.document.webservice.SameRenderMode
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.larkwebview.api.component.platform.PlatformPluginVersion
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.webview_api.adapter.getOrCreateAdapter
import com.bytedance.ee.util.deviceinfo.DeviceInfoUtils
import com.bytedance.ee.lark.component.LarkComponents
import com.ss.android.lark.chameleon.ChameleonJsbPlugin
import com.ss.android.lark.component.appcontext.LarkAppContext
import com.ss.android.lark.officewebview.base.WelsaNixView
import com.ss.android.lark.officewebview.webview_api.adapter.getAdapter
import com.ss.android.lark.utils.LarkContext
import app.prefs.ScopedSharedPreferences
import app.webview.plugin.WebPluginHost
import app.webview5.WebViewHost
import log3.BearLogger
import nativecomponent.NativeRenderManager

class WebViewExtendWebService : ChameleonJsbPlugin() {

    /**
     * Holds the adapter only when embed mode was set up, so releaseSameRender knows whether
     * NativeRenderManager must be destroyed.
     */
    private var sameRenderEmbedding: WebViewHost? = null

    class DetachListener(
        private val browser: BrowserWeb,
        private val service: WebViewExtendWebService
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            BearLogger.infoTagged(TAG, "onViewDetachedFromWindow()... mWebViewId=${browser.webViewId}")
            service.clearDocUrl()
        }
    }

    var docUrl: BearUrl? = null

    private fun clearDocUrl() {
        docUrl = null
    }

    override fun onWebViewCreated(browser: BrowserWeb) {
        super.onWebViewCreated(browser)
        initSameRender(browser)
        // The listener is added even when initSameRender returned early, so docUrl is cleared on
        // detach in every case.
        browser.webView.addOnAttachStateChangeListener(DetachListener(browser, this))
    }

    fun injectDocInfo2(docUrl: BearUrl?) {
        this.docUrl = docUrl
        BearLogger.infoTagged(
            TAG,
            "injectDocInfo()... doc_from=${this@WebViewExtendWebService.docUrl?.h}, type=${this@WebViewExtendWebService.docUrl?.a}, mWebViewId=${browser.webViewId}"
        )
    }

    override fun releaseSameRender(browser: BrowserWeb?) {
        sameRenderEmbedding?.let { host ->
            NativeRenderManager.destroy(host)
        }
        // Clearing after destroy means a second release call does not destroy the same host again.
        sameRenderEmbedding = null
        super.releaseSameRender(browser)
    }

    private fun initSameRender(browser: BrowserWeb) {
        // On this build no mode is chosen and nothing is logged.
        if (LarkAppContext.get().buildConfig().isMiriZa) {
            return
        }

        val webView = browser.webView
        // Only these two web view types yield an adapter. Any other type ends setup silently.
        val extendWebViewAdapter = when (webView) {
            is WelsaNixView -> webView.getAdapter()
            is LarkWebView -> webView.getOrCreateAdapter()
            else -> return
        }

        // The debug preference defaults to true and the embed setting to false, so embed stays off
        // unless the setting is turned on.
        val useLarkEnabled = ScopedSharedPreferences("debug_config").getBoolean("drive_same_render_emed_on", true)
        val enableEmbed = AppSettings.getInstance().getBoolean("spacekit.mobile.drive.embed_enable", false)
        // True only when the plugin host reports the embed version entry as true. A missing
        // service or entry counts as false.
        val isEmbedPluginEnabled = extendWebViewAdapter.serviceManager
            ?.getService(WebPluginHost::class.java)
            ?.pluginVersions?.get(PlatformPluginVersion.EMBED) == true
        // Force-off is fixed to false here, so only the debug switch can disable through the first
        // branch.
        val sameRenderMode = SameRenderHelper.resolveSameRenderMode(
            useLarkForceOff = false,
            useLarkEnabled = useLarkEnabled,
            enableEmbed = enableEmbed,
            isEmbedPluginEnabled = isEmbedPluginEnabled,
            notUseLarkWebKit = DeviceInfoUtils.notUseLarkWebKit(LarkContext.getApplication())
        )

        when (sameRenderMode) {
            SameRenderMode.EMBED -> {
                NativeRenderManager.init(
                    NativeRenderManager.Builder(
                        extendWebViewAdapter.getView().context,
                        extendWebViewAdapter,
                        SameRenderHelper.getRenderConfig()
                    )
                )
                sameRenderEmbedding = extendWebViewAdapter
            }
            SameRenderMode.SANDWICH -> {
                LarkComponents.get().attach(extendWebViewAdapter)
            }
            SameRenderMode.DISABLED -> Unit
        }

        BearLogger.infoTagged(TAG, "initSameRender mode=$sameRenderMode, mWebViewId=${browser.webViewId}")
    }

    companion object {
        const val TAG = "WebViewExtendWebService"
    }
}
