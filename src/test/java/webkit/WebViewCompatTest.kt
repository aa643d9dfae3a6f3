/*
 * Tests the render process compat layer, where a framework client wrapper and a provider-backed
 * adapter both turn raw callbacks into calls on a WebViewRenderProcessClient that carry a
 * WebViewRenderProcessState. Feature checks read the supported set from the factory held by
 * UserComponentContext. RecordingClient logs each callback together with the state's
 * responsiveness, while the fakes stand in for the framework process and the provider's boundary
 * interfaces. Because that factory is static, it is reset after every test.
 */
package webkit

import android.webkit.WebView
import android.webkit.WebViewRenderProcess
import org.robolectric.RuntimeEnvironment
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webkit.internal.AISmartReplyContentCache
import webkit.internal.FrameworkWebViewAdapter
import webkit.internal.Passport
import webkit.internal.PayTypeInfo
import webkit.internal.UserComponentContext
import webkit.internal.WebViewFeature

@RunWith(RobolectricTestRunner::class)
class WebViewCompatTest {

    /** Records what a hang detector's client is told. */
    class RecordingClient : WebViewRenderProcessClient() {
        /**
         * Each entry pairs the callback name with the state's isResponsive, or with null when no
         * state came.
         */
        val seen = mutableListOf<Pair<String, Boolean?>>()
        var lastState: WebViewRenderProcessState? = null
        override fun onRenderProcessUnresponsive(webView: WebView?, state: WebViewRenderProcessState?) {
            lastState = state; seen += "unresponsive" to state?.isResponsive
        }
        override fun onRenderProcessResponsive(webView: WebView?, state: WebViewRenderProcessState?) {
            lastState = state; seen += "responsive" to state?.isResponsive
        }
    }

    class FakeProcess : WebViewRenderProcess() {
        var terminated = false
        /**
         * Records the call so a test can see a state's terminate reach this process.
         */
        override fun terminate(): Boolean { terminated = true; return true }
    }

    class FakeRenderer : WebViewProviderBoundaryInterface.Renderer {
        /**
         * Returns false, so a state that delegates to this renderer is visible by its result.
         */
        override fun terminate() = false
    }

    class FakeProvider(var renderer: WebViewProviderBoundaryInterface.Renderer?) : WebViewProviderBoundaryInterface {
        /**
         * Holds whatever client the adapter last set, including null.
         */
        var client: WebViewProviderBoundaryInterface.RendererClient? = null
        override fun getWebViewRenderer() = renderer
        override fun setWebViewRendererClient(client: WebViewProviderBoundaryInterface.RendererClient?) { this.client = client }
    }

    @After
    fun resetFactory() = UserComponentContext.setPassport(null)

    @Test
    fun frameworkClientIsToldEachSwitchWithTheProcessResponsiveness() {
        val client = RecordingClient()
        val framework = FrameworkWebViewAdapter.wrapClient(client)
        val process = FakeProcess()

        // The same process object is passed both times, so the wrapper can reuse a single state
        // for it.
        framework.onRenderProcessUnresponsive(null, process)
        val first = client.lastState!!
        framework.onRenderProcessResponsive(null, process)

        assertEquals(listOf("unresponsive" to false, "responsive" to true), client.seen)
        // Both callbacks carried one state object, and its terminate delegates to the framework
        // process.
        assertSame(first, client.lastState)
        assertTrue(first.terminate())
        assertTrue(process.terminated)
    }

    @Test
    fun providerClientRunsOnTheExecutorGiven() {
        val provider = FakeProvider(null)
        // While the provider has no renderer, the adapter has no render process to report.
        val adapter = PayTypeInfo(provider)
        assertNull(adapter.getRenderProcess())

        val queued = mutableListOf<Runnable>()
        val client = RecordingClient()
        // This executor only queues runnables, so nothing reaches the client until they run.
        adapter.setRenderProcessClient({ queued += it }, client)
        val renderer = FakeRenderer()
        provider.client!!.onRendererUnresponsive(null, renderer)
        assertTrue(client.seen.isEmpty())
        queued.forEach { it.run() }

        assertEquals(listOf("unresponsive" to false), client.seen)
        provider.renderer = renderer
        // Once the provider has a renderer, the adapter returns the same state object the client
        // was given.
        assertSame(client.lastState, adapter.getRenderProcess())
        assertFalse(adapter.getRenderProcess()!!.terminate())

        // Passing null for both arguments clears the provider's client.
        adapter.setRenderProcessClient(null, null)
        assertNull(provider.client)
    }

    @Test
    fun webViewPackageFeaturesComeFromItsFactory() {
        val feature = AISmartReplyContentCache.RENDER_PROCESS_CLIENT_FEATURE
        // Under the default factory the web view does not support the feature.
        assertFalse(feature.isSupportedByWebView)
        try {
            // The default factory has no provider, so creating a web view throws.
            UserComponentContext.getPassport().createWebView(null)
            fail("a WebView package without the glue has no provider")
        } catch (expected: UnsupportedOperationException) {
        }

        UserComponentContext.setPassport(object : Passport() {
            // Only WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE is listed; that turns
            // RENDER_PROCESS_CLIENT_FEATURE on but leaves RENDER_PROCESS_FEATURE off.
            override fun getSupportedFeatures() = setOf(WebViewFeature.WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE)
        })
        assertTrue(feature.isSupportedByWebView)
        assertFalse(AISmartReplyContentCache.RENDER_PROCESS_FEATURE.isSupportedByWebView)
        // The framework check holds at the SDK level this test runs with.
        assertTrue(feature.isSupportedByFramework)
        // A name that is not a known feature reports false.
        assertFalse(WebViewFeature.isFeatureSupported("NO_SUCH_FEATURE"))
    }

    @Test
    fun compatCallsTakeTheFrameworkPathFromAndroidQ() {
        // There are no assertions: the test passes as long as setting the client and reading the
        // process on a real WebView throw nothing.
        val webView = WebView(RuntimeEnvironment.getApplication())
        WebViewCompat.setWebViewRenderProcessClient(webView, RecordingClient())
        WebViewCompat.getWebViewRenderProcess(webView)
    }
}
