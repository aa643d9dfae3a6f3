/*
 * Tests a tracker that listens to a page's scrolls, waits until scrolling settles, then asks the
 * page's script for its scroll position and keeps the returned string. A fake page holds a real
 * web view and a plain listener list, so the test can fire scrolls by hand and read which script
 * was evaluated.
 */
package syriro

import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.chameleon.webview.ChameleonWebViewApi
import com.bytedance.ee.bear.browser.view.ScrollListener
import com.ss.android.lark.LarkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScrollPosTrackerTest {

    private class Page : ChameleonWebViewApi {
        override val webView = WebView(LarkApplication.instance)
        override val view: View get() = webView
        val listeners = mutableListOf<ScrollListener>()
        override fun <T> getService(clazz: Class<T>): T? = null
        override fun addOnScrollListener(listener: ScrollListener) { listeners += listener }
        override fun removeOnScrollListener(listener: ScrollListener) { listeners -= listener }
    }

    // Job: the page's scroll position is asked of its script after a scroll settles, and kept.
    @Test
    fun scrollAsksThePageForItsPositionOnceItSettles() {
        val page = Page()
        val tracker = ScrollPosTracker(page)
        // Attaching twice still leaves one listener, so repeated attaches do not double the
        // queries.
        tracker.attachListener()
        tracker.attachListener()
        assertEquals(1, page.listeners.size)

        page.listeners.single().onScrollChanged(page.view, 0, 10, 0, 0)
        val shadow = shadowOf(page.webView)
        assertNull(shadow.lastEvaluatedJavascript)
        // Nothing is evaluated right after the scroll. Only after the main looper runs for a
        // second does the delayed query fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("getSSRScrollPos({})", shadow.lastEvaluatedJavascript)
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("{\"y\":10}")
        assertEquals("{\"y\":10}", tracker.pos)

        // Resetting restores the empty-object position and also removes the listener from the
        // page.
        tracker.resetPos()
        assertEquals("{}", tracker.pos)
        assertEquals(0, page.listeners.size)
    }
}
