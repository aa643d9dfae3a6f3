/*
 * Drives the sandwich plugin end to end through PlatformPluginManager. A factory is registered, a
 * fake WebViewCustomView is registered under a view id, and page lookups fed to evaluateScript
 * make the plugin attach a view to a shared container. Messages sent by view id then move, scroll,
 * refresh and destroy that view, and the fake records each event it was bound with. A second test
 * checks that an unregistered id shows a placeholder TextView only when the dispatcher's logger is
 * enabled.
 */
package sandwich

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.platform.plugin.EventDispatcher
import app.platform.plugin.PlatformPluginManager
import app.platform.plugin.PrefixedLogger
import app.webview.GeometryHolder
import app.webview.WebViewCustomView
import app.webview.WebViewScriptCallback
import com.ss.android.lark.officewebview.platform.sandwich.SandwichRectCallType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SandwichPluginFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val container = FrameLayout(context)

    /**
     * Fake custom view: it records every event bound to it, accepts only the refresh event with
     * version "sandwich", and flags when it is destroyed.
     */
    private class Chart : WebViewCustomView {
        val bound = mutableListOf<SandwichRectEvent>()
        var destroyed = false
        override fun createView(container: ViewGroup): View = View(container.context)
        override fun bindData(geometry: Any, event: Any) {
            // The cast expects the plugin to bind only SandwichRectEvent; any other type throws
            // ClassCastException here and fails the test.
            bound.add(event as SandwichRectEvent)
        }
        override fun handleEvent(version: String?, eventName: String, params: Bundle?): Boolean = eventName == "refresh" && version == "sandwich"
        override fun destroy() {
            destroyed = true
        }
    }

    /**
     * Answers the page's script lookup by key: viewID, context and container, and null for any
     * other key.
     */
    private fun page(viewId: String): (String) -> Any? = { mapOf("viewID" to viewId, "context" to context, "container" to container)[it] }

    private fun bundle(vararg pairs: Pair<String, Int>) = Bundle().apply { pairs.forEach { putInt(it.first, it.second) } }

    @Test
    fun aPagesPlatformViewIsShownPlacedScrolledAndRemovedThroughThePluginHost() {
        val manager = PlatformPluginManager()
        manager.register(SandwichPluginFactory(manager))
        val chart = Chart()
        manager.eventDispatcher.registerView("chart-1", chart)

        // create returns a nullable plugin, so !! makes the test fail at once if none was made.
        val plugin = manager.create("vallabex", null)!!
        (plugin as WebViewScriptCallback).evaluateScript(page("chart-1"))
        val view = container.getChildAt(0)
        // Shown at the page's origin, where nothing was bound yet: nothing to bind.
        assertTrue(chart.bound.isEmpty())

        assertTrue(manager.dispatchMessage("chart-1", "updateBounds", bundle("x" to 100, "y" to 40, "width" to 300, "height" to 200)))
        assertTrue(manager.dispatchMessage("chart-1", "updateScroll", bundle("x" to 30, "y" to 10)))
        // Worked numbers: bounds x 100, y 40 minus scroll 30, 10 place the view at 70, 30, and the
        // bounds' width of 300 is kept.
        assertEquals(70f, view.x)
        assertEquals(30f, view.y)
        assertEquals(300, view.layoutParams.width)
        // The dispatcher records the scrolled position, not the raw bounds.
        assertEquals(GeometryHolder(70, 30, 300, 200), manager.eventDispatcher.platformViewInfo("chart-1")!!.rect)
        // The same bounds again change nothing, so the view is not bound again.
        manager.dispatchMessage("chart-1", "updateScroll", bundle("x" to 30, "y" to 10))
        // Only two binds are recorded, so the repeated identical scroll did not add a third.
        assertEquals(listOf(SandwichRectCallType.UpdateBounds, SandwichRectCallType.UpdateScroll), chart.bound.map { it.type })

        // Chart.handleEvent accepts refresh only with version "sandwich", so true here means the
        // plugin passes that version; an unknown name returns false.
        assertTrue(manager.dispatchMessage("chart-1", "refresh", null))
        assertFalse(manager.dispatchMessage("chart-1", "unknown", null))
        // destroy removes the view from the container, calls the custom view's destroy and
        // unregisters the id from the dispatcher.
        assertTrue(manager.dispatchMessage("chart-1", "destroy", null))
        assertEquals(0, container.childCount)
        assertTrue(chart.destroyed)
        assertNull(manager.eventDispatcher.findView("chart-1"))
    }

    @Test
    fun aViewIdWithoutARegisteredViewShowsThePlaceholderOnlyWhileDebugging() {
        // With logging disabled, the missing id attaches nothing to the container.
        val quiet = PlatformPluginManager(EventDispatcher(PrefixedLogger(enabled = false)))
        (SandwichPluginFactory(quiet).create(null) as WebViewScriptCallback).evaluateScript(page("missing"))
        assertEquals(0, container.childCount)

        // The default manager logs, so the same missing id attaches a TextView that names the id.
        val debugging = PlatformPluginManager()
        (SandwichPluginFactory(debugging).create(null) as WebViewScriptCallback).evaluateScript(page("missing"))
        assertEquals("factory not reg: \n id:missing", (container.getChildAt(0) as TextView).text.toString())
    }
}
