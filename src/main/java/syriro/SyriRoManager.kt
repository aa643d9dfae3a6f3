/*
 * Keeps one web view for server-rendered doc pages in a process-wide singleton, together with its
 * scroll tracker. preload builds that view on the main thread. The preloadEnabled flag lets only
 * one build run until a timeout, a lost render process, a missing provider or ensureWebView sets
 * it back to true. loadPage moves the view into the given container, attaches scroll tracking and
 * starts rendering. Its adapter asks for the scroll position once the page is ready and forwards
 * events to the ManagerListener. getScrollPosFlow reads the cached position only while the view
 * sits in the requested group. detachFromGroup takes the view out and resets its scroll and render
 * state.
 */
package syriro

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.ee.bear.browser.BrowserWeb.BrowserEventListener
import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.document.DocOpenConfig
import com.bytedance.ee.bear.document.analytic.DocAnalytics
import com.bytedance.ee.bear.document.container.DocumentImpl
import com.bytedance.ee.bear.document.render.node.perf.SendEventData
import com.bytedance.ee.bear.document.template.TemplateProtocol
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.util.ui.UiHandler
import com.ss.android.lark.chameleon.ChameleonConfig
import com.ss.android.lark.chameleonv2.Chameleon
import com.ss.android.lark.chameleonv2.container.webcontainer.util.RenderGoneHelper
import com.ss.android.lark.utils.LarkContext
import app.chameleon2.ChameleonWebViewProvider
import app.permission.resolveApplication
import app.docs2.DocType2
import app.domain2.UrlHelper
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import scheduler.Schedulers2
import session3.SessionAccessor
import velnovel.SyriRoService
import velnovel.SyriRoService.SyriRoCallback
import app.chameleon.webview.ChameleonWebViewApi

object SyriRoManager {

    private const val TAG = "SSR_REN_SyriRoManager"

    /**
     * This field is null before the first build and after the render process is gone.
     */
    private var syriRo: ChameleonWebViewApi? = null
    private var scrollTracker: ScrollPosTracker? = null
    private val webViewService: WebEventBridge = KoinJavaComponent.get(WebEventBridge::class.java)

    /**
     * It is volatile because preload accepts calls from any thread. True means the next preload
     * call builds a new web view.
     */
    @Volatile
    private var preloadEnabled = true

    @JvmStatic
    fun forcePreload(chameleonConfig: ChameleonConfig) {
        // Setting the flag first makes the build run even if an earlier preload already cleared
        // it.
        preloadEnabled = true
        preload(chameleonConfig)
    }

    @JvmStatic
    fun preload(chameleonConfig: ChameleonConfig? = null) {
        if (!preloadEnabled) return
        // The flag is cleared before any work, so later calls do nothing until something turns it
        // back on.
        preloadEnabled = false
        // This cancels the timeout of an earlier build, so that timeout cannot fire against the
        // view built now.
        UiHandler.removeCallbacks(preloadTimeoutTask)
        val config = chameleonConfig ?: DocumentImpl.createChameleonConfig()
        if (Looper.getMainLooper() == Looper.myLooper()) {
            initSyriRo(config)
        } else {
            // Calls from other threads pass through the io scheduler and are then posted to the
            // main thread, where the web view must be built.
            Flowable.just(config)
                    .observeOn(Schedulers2.io())
                    .subscribe(ConfigConsumer, ErrorConsumer)
        }
    }

    fun preloadIfEnabled() {
        if (preloadEnabled) {
            preload()
        }
    }

    private fun initSyriRo(chameleonConfig: ChameleonConfig) {
        Chameleon.attachConfig(chameleonConfig)
        val chameleonWebViewProvider = LarkContext.getApplication().resolveApplication(ChameleonWebViewProvider::class.java)
        ?: run {
            BearLogger.warnTagged(TAG, "IUserComponent is null")
            // The flag goes back to true so that a later preload can try the build again.
            preloadEnabled = true
            return
        }
        // The view this one replaces is released, unless a page still shows it.
        syriRo?.takeIf { it.view.parent == null }?.webView?.destroy()
        syriRo = chameleonWebViewProvider.getActiveManager().createWebView(chameleonConfig, "docs_sdk_ssr_webview")
        syriRo?.let { syriRo ->
            scrollTracker = ScrollPosTracker(syriRo)
        }
        // If the render process is lost, the listener drops the view so that it can be rebuilt.
        RenderGoneHelper.addListener(RenderGoneListener)
        // A timeout is armed for each build. If the service has not reported the doc URL as
        // preloaded by then, preloadTimeoutTask rebuilds the view.
        UiHandler.postDelayed(preloadTimeoutTask, DocOpenConfig.config.preload_ssr_template_timeout)
    }

    private val preloadTimeoutTask = Runnable {
        // The result is false when there is no web view or no SyriRoService.
        val isPreloaded = syriRo?.let { syriRo ->
            syriRo.getService(SyriRoService::class.java)?.let { syriRoService ->
                syriRoService.isPreloaded(DocType2.DOC.currentUrl())
            }
        } ?: false
        if (!isPreloaded) {
            BearLogger.warnTagged(TAG, "preload syriro timeout")
            webViewService.trackEvent(DocAnalytics.BindEvent.SwipeTouchListener.eventName, hashMapOf(
                    "file_type" to "syriro"
            ))
            // 允许重新 preload
            preloadEnabled = true
            // This runs on the main thread, so the view is rebuilt at once and a new timeout is
            // armed. The cycle repeats until the page reports preloaded.
            preload()
        }
    }

    @Synchronized
    private fun ensureWebView() {
        if (syriRo != null) {
            BearLogger.infoTagged(TAG, "ensureWebViewNotNull: syriRo is not null")
        } else {
            // 允许重新 preload
            preloadEnabled = true
            preload()
        }
    }

    fun getPreloadUrl(svcAccessor: SessionAccessor): String {
        val templateProtocol = svcAccessor.getService(TemplateProtocol::class.java)
        val templateId = templateProtocol.templateId
        val protocol = if (DocOpenConfig.isLegacyHttp && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            "http://"
        } else {
            "https://"
        }
        val preloadUrl = "$protocol$templateId${UrlHelper.instance().urlSuffix()}"
        BearLogger.infoTagged(TAG, "getPreloadUrl: url = $preloadUrl")
        return preloadUrl
    }

    fun getScrollPosFlow(viewGroup: ViewGroup?): Flowable<String> {
        val webView = syriRo
        // Callers get "{}" when there is no view, or when the view is not in the group they asked
        // about. That keeps them from reading another page's position. A null viewGroup matches a
        // detached view.
        if (webView == null) {
            return Flowable.just("{}")
        }
        val view = webView.view
        if (view.parent != viewGroup) {
            return Flowable.just("{}")
        }
        val pos = scrollTracker?.pos ?: "{}"
        return Flowable.just(pos)
    }

    fun detachFromGroup(group: ViewGroup?) {
        if (group == null) {
            return
        }
        syriRo?.let { syriRo ->
            val view = syriRo.view
            if (view.parent == group) {
                group.removeView(view)
            }
            // The tracker and the service are reset even when the view sits in another group.
            scrollTracker?.resetPos()
            // The next page then starts from the top.
            view.scrollTo(0, 0)

            syriRo.getService(SyriRoService::class.java)?.reset()
        }
    }

    fun loadPage(group: ViewGroup?, body: String, bearUrl: BearUrl, managerListener: ManagerListener) {
        if (group == null) {
            return
        }
        ensureWebView()
        // The view can still be null here if ensureWebView only posted the build.
        val webView = syriRo ?: return
        val view = webView.view
        val service = webView.getService(SyriRoService::class.java)
        if (service == null) {
            return
        }
        val parent = view.parent
        // The view is moved out of a different parent first, because a view can have only one
        // parent. The values -1, -1 mean MATCH_PARENT for both width and height.
        if (parent is ViewGroup && parent != group) {
            parent.removeView(view)
        }
        if (view.parent == null) {
            group.addView(view, -1, -1)
        }
        scrollTracker?.attachListener()
        service.startRender(body, bearUrl, LoadCallbackAdapter(managerListener))
    }

    /**
     * The adapter reads the manager's current scrollTracker when the callback fires, not when the
     * load started.
     */
    class LoadCallbackAdapter(private val listener: ManagerListener) : SyriRoCallback {
        override fun onPreloadReady() {
            scrollTracker?.requestPos()
            listener.onLoaded()
        }

        override fun onSendEvent(sendEventData: SendEventData) {
            listener.onSendEvent(sendEventData)
        }
    }

    private object RenderGoneListener : BrowserEventListener {
        override fun onRenderProcessGone(crash: Boolean, rendererPriority: Int) {
            BearLogger.infoTagged(TAG, "onRenderProcessGone didCrash $crash rendererPriority $rendererPriority   webView ${syriRo?.hashCode()}")
            // It unregisters itself because initSyriRo registers it again on the next build.
            RenderGoneHelper.removeListener(this)
            syriRo = null
            preloadEnabled = true
        }
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            BearLogger.errorThrowable(TAG, throwable)
        }
    }

    /**
     * This runs on the io scheduler and posts the build to the main looper, where the web view is
     * created.
     */
    private object ConfigConsumer : Consumer<ChameleonConfig> {
        override fun accept(chameleonConfig: ChameleonConfig?) {
            val config = chameleonConfig!!
            Handler(Looper.getMainLooper()).post { initSyriRo(config) }
        }
    }

    interface ManagerListener {
        fun onLoaded()
        fun onSendEvent(sendEventData: SendEventData)
    }
}
