package syriro

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import app.chameleon2.ChameleonWebViewProviderImpl
import com.bytedance.ee.bear.document.DocOpenConfig
import com.bytedance.ee.bear.document.container.DocumentImpl
import com.bytedance.ee.bear.document.render.node.perf.SendEventData
import com.bytedance.ee.bear.domain.BearUrl
import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.chameleon.LKAPIError
import com.ss.android.lark.chameleonv2.container.webcontainer.util.RenderGoneHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SyriRoManagerTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get()

    // the activity stack is the program's own: a test leaves no activity started
    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }
    private val group = FrameLayout(activity).also { activity.setContentView(it) }
    private var loaded = 0

    private val listener = object : SyriRoManager.ManagerListener {
        override fun onLoaded() { loaded++ }
        override fun onSendEvent(sendEventData: SendEventData) {}
    }

    private val ignore = object : JsbResponseCallback {
        override fun onSuccess(result: Any?) {}
        override fun onError(error: LKAPIError) {}
    }

    private fun page() = group.getChildAt(group.childCount - 1) as WebView

    private fun container(view: WebView): ChameleonWebViewProviderImpl.ContainerWebView {
        // the page's bridge calls reach the container that owns the view
        val field = SyriRoManager::class.java.getDeclaredField("syriRo").apply { isAccessible = true }
        val api = field.get(null) as ChameleonWebViewProviderImpl.ContainerWebView
        assertEquals(view, api.webView)
        return api
    }

    // Job: a document opens in the preloaded SSR web view: the view joins the page, its html is
    // rendered once the template reports ready, and hiding the loading view tells the listener.
    @Test
    fun documentRendersInThePreloadedWebView() {
        RenderGoneHelper.onRenderProcessGone(false, 0)
        SyriRoManager.loadPage(group, "'<p>hi</p>'", BearUrl("doc", "t1"), listener)
        val view = page()
        val api = container(view)
        assertEquals(-1, view.layoutParams.width)

        api.dispatch("biz.notify.ready", "{\"type\":\"doc\"}", ignore)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:renderCacheHTML('<p>hi</p>')", shadowOf(view).lastEvaluatedJavascript)

        api.dispatch("biz.util.hideLoading", null, ignore)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loaded)

        SyriRoManager.detachFromGroup(group)
        assertEquals(0, group.childCount)
    }

    // A lost render process drops the web view: the next document gets a new one.
    @Test
    fun renderGoneGivesTheNextDocumentANewWebView() {
        RenderGoneHelper.onRenderProcessGone(false, 0)
        SyriRoManager.loadPage(group, "''", BearUrl("doc", "t1"), listener)
        val first = page()
        RenderGoneHelper.onRenderProcessGone(true, 0)
        SyriRoManager.loadPage(group, "''", BearUrl("doc", "t2"), listener)
        assertNotSame(first, page())
        assertTrue(group.childCount == 2)
    }

    // A preload that the template never answers is tried again at its timeout: the web view it
    // replaces is released, and one renderer-loss listener stays registered.
    @Test
    fun aTimedOutPreloadReleasesTheWebViewItReplaces() {
        val field = SyriRoManager::class.java.getDeclaredField("syriRo").apply { isAccessible = true }
        val listeners = RenderGoneHelper::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as List<*>
        RenderGoneHelper.onRenderProcessGone(false, 0)
        SyriRoManager.forcePreload(DocumentImpl.createChameleonConfig())
        val first = field.get(null) as ChameleonWebViewProviderImpl.ContainerWebView
        val registered = listeners.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DocOpenConfig.config.preload_ssr_template_timeout))
        assertNotSame(first, field.get(null))
        assertTrue(shadowOf(first.webView).wasDestroyCalled())
        assertEquals(registered, listeners.size)
    }
}
