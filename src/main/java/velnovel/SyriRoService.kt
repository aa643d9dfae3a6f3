/*
 * Coordinates first-screen rendering of cached html with WebView preloading, as a JS bridge plugin
 * whose handlers forward page calls to the service. A page's ready call runs PreloadRunnable on
 * the UI thread, which marks its type key as preloaded. startRender stores the callback, url and
 * html, then renders at once if that type is already marked, and otherwise records when waiting
 * began. Whichever of the two arrives second triggers renderCacheHtml, so the two may come in
 * either order. Loading and statistics calls reach the callback only while the WebView is
 * attached, and reset clears the per-render fields.
 */
package velnovel

import android.text.TextUtils
import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.document.render.node.perf.SendEventData
import com.bytedance.ee.bear.document.render.preload.BridgeReadyModel
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.util.ui.UiHandler
import com.ss.android.lark.chameleon.ChameleonJsbPlugin
import com.ss.android.lark.chameleon.JsbHandler
import com.ss.android.lark.chameleon.JsbResponseCallback
import log3.BearLogger
import org.koin.java.KoinJavaComponent

class SyriRoService : ChameleonJsbPlugin() {

    companion object {
        const val TAG = "SSR_REN_SyriRoWebService"
        const val STORAGE_MODULE = "render_cache"
        const val RENDER_CACHE_IS_READY = "value_render_cache_syriro_is_ready"
        const val RENDER_CACHE_WAIT_PRELOAD_TIME = "value_render_cache_syriro_wait_preload_time"
    }

    /**
     * Resolved from Koin when the plugin is constructed, so a WebEventBridge binding must exist
     * before this plugin is created.
     */
    private val contract: WebEventBridge = KoinJavaComponent.get(WebEventBridge::class.java)

    /**
     * 当前需要展示的 WebView URL
     */
    private var currentUrl: BearUrl? = null

    /**
     * 首屏渲染 html
     */
    private var pendingHtml: String? = null

    /**
     * 经过预加载的 WebView URL 缓存
     */
    private val preloadedUrls = hashMapOf<String, Boolean>()

    /**
     * 首屏渲染（有预加载）的结果回调
     */
    private var callback: SyriRoCallback? = null

    /**
     * 开始等待预加载的时间
     */
    private var waitStartTime = 0L

    /**
     * Each handler maps one bridge API name to the matching service method.
     */
    override fun createHandlers(): ArrayList<JsbHandler<*>> = arrayListOf(
            NotifyReadyHandler(this),
            HideLoadingHandler(this),
            SendEventHandler(this))

    fun reset() {
        currentUrl = null
        pendingHtml = null
        callback = null
        waitStartTime = 0L
        // Entries in preloadedUrls are kept. Only when any exist is the page cleared, a cleanup
        // script run and WebView history dropped.
        if (preloadedUrls.isNotEmpty()) {
            getBrowser()?.loadUrl("javascript:clear")
            getBrowser()?.webView?.evaluateJavascript("wellenex:/*cleanupGPUResource*/;", null)
            getBrowser()?.webView?.clearHistory()
        }
    }

    fun isPreloaded(url: String): Boolean {
        return preloadedUrls[url] == true
    }

    /**
     * 预加载
     */
    fun preload(url: String?) {
        UiHandler.runOnUiThread(PreloadRunnable(url, this))
    }

    /**
     * 隐藏 Loading View，并且触发结果回调
     */
    fun hideLoading() {
        UiHandler.runOnUiThread {
            getBrowser()?.webView?.let {
                // When the WebView is detached the call is dropped, not queued for later.
                if (it.isAttachedToWindow) {
                    callback?.onPreloadReady()
                }
            }
        }
    }

    /**
     * 发送埋点事件，透传给实现类，确保 WebView 已经挂在在 Window 上
     */
    fun sendEvent(data: SendEventData) {
        UiHandler.runOnUiThread {
            getBrowser()?.webView?.let {
                if (it.isAttachedToWindow) {
                    // Forwards only while attached, so events sent before attach are lost.
                    callback?.onSendEvent(data)
                }
            }
        }
    }

    /**
     * 渲染首屏：已预加载则直接渲染，否则记录开始等待的时间
     */
    fun startRender(html: String, url: BearUrl, callback: SyriRoCallback) {
        this.callback = callback
        currentUrl = url
        pendingHtml = html
        // 当前文档是否已预加载
        val isPreloaded = preloadedUrls[url.type] == true
        // Stores the flag as "true" or "false" text for this render.
        contract.writeStorage(STORAGE_MODULE, RENDER_CACHE_IS_READY, isPreloaded.toString())
        if (isPreloaded) {
            BearLogger.i(TAG, "${url.type} is ready call")
            // 有预加载，则直接渲染
            renderCacheHtml(html)
        } else {
            // PreloadRunnable subtracts this later: waiting from 1000 until ready at 1350 writes
            // 350 ms.
            waitStartTime = System.currentTimeMillis()

            BearLogger.i(TAG, "${url.type} is not ready")
        }
    }

    // 调用 JS 渲染缓存的 html，异常时记录日志
    private fun renderCacheHtml(html: String) {
        // The html is spliced straight into the script text, so it must already be a valid script
        // argument; any thrown error is only logged.
        runCatching {
            getBrowser()?.webView?.evaluateJavascript("javascript:renderCacheHTML($html)", null)
        }.onFailure {
            BearLogger.eWithThrowable(TAG, it)
        }
    }

    /**
     * 预加载的结果回调
     */
    interface SyriRoCallback {
        /**
         * WebView 预加载成功
         */
        fun onPreloadReady()

        /**
         * SsrService 发送埋点事件
         */
        fun onSendEvent(eventData: SendEventData)
    }

    private class NotifyReadyHandler(
            private val service: SyriRoService
    ) : JsbHandler<BridgeReadyModel>() {

        override fun getApiName(): String = "biz.notify.ready"

        override fun handleParams(params: BridgeReadyModel, callback: JsbResponseCallback) {
            BearLogger.i(TAG, "handle BIZ_NOTIFY_READY, $params")
            // The ready model's type is the key that startRender compares with url.type.
            service.preload(params.type)
        }
    }

    private class HideLoadingHandler(private val service: SyriRoService) : JsbHandler<Unit>() {
        override fun getApiName(): String = "biz.util.hideLoading"

        override fun handleNoParams(callback: JsbResponseCallback) {
            BearLogger.i(TAG, "handle BIZ_UTIL_HIDE_LOADING_VIEW")
            service.hideLoading()
        }
    }

    private class SendEventHandler(
            private val service: SyriRoService
    ) : JsbHandler<SendEventData>() {
        override fun getApiName(): String = "biz.statistics.sendEvent"

        override fun handleParams(params: SendEventData, callback: JsbResponseCallback) {
            BearLogger.i(TAG, "handle BIZ_STATISTICS_SENDEVENT, $params")
            service.sendEvent(params)
        }
    }

    internal class PreloadRunnable(private val urlKey: String?, private val service: SyriRoService) : Runnable {
        override fun run() {
            urlKey?.let {
                // A null key is not recorded, but the render check below still runs.
                service.preloadedUrls[it] = true
            }

            val currUrl = service.currentUrl
            val currentHtml = service.pendingHtml

            // Renders only if startRender already ran for this same type: with current type doc, a
            // ready for doc renders, while a ready for sheet is just marked.
            if (service.getBrowser()?.webView?.isAttachedToWindow == true
                    && currUrl != null
                    && currentHtml?.isNotEmpty() == true
                    && TextUtils.equals(currUrl.type, urlKey)) {
                service.contract.writeStorage(
                    STORAGE_MODULE,
                    RENDER_CACHE_WAIT_PRELOAD_TIME,
                    System.currentTimeMillis() - service.waitStartTime
                )
                service.renderCacheHtml(currentHtml)
            }
        }
    }
}
