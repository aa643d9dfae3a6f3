/*
 * Drives WindowController and WebMenuFactory against a real fragment added to the launcher
 * activity. The host object hands the controller that fragment. Each controller asks its WebHost
 * lambda about an activity and finishes the activity on close only when the answer is false.
 * Full-screen state stays in the controller between showCustomView and exitFullScreen, so the
 * first test's calls depend on their order.
 */
package webview.container

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.menu.model.MenuEntry
import app.webview14.WebContainer
import app.webview14.WebHost
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.lark.webview.container.impl.WebContainerFragment
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web container's window (full-screen video, window.open and close) and its page menu. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {
    /**
     * tearDown drives this controller to destroy, so every test's activity is torn down.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: AppCompatActivity = controller.get()
    private val fragment = WebContainerFragment().apply { arguments = Bundle().apply { putString("url", "https://a.com/") } }
    private val host = object : WebContainer {
        override val fragment = this@WebContainerTest.fragment
        override val dialog = null
        override val metaConfig = null
    }
    private val webView = LarkWebView(activity)

    /**
     * Committed synchronously so the fragment is attached before any test uses it.
     */
    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * Counts onCustomViewHidden calls, which the controller makes when it gives a custom view up
     * or refuses one.
     */
    private class Hidden : CustomViewCallback {
        var count = 0
        override fun onCustomViewHidden() {
            count++
        }
    }

    // Job: a page's video goes full screen over the window and comes back; a second one meanwhile is refused.
    @Test
    fun aVideoGoesFullScreenAndBack() {
        val window = WindowController(host, webView, Bundle(), WebHost { false })
        val video = View(activity)
        val first = Hidden()
        window.showCustomView(video, first)
        assertEquals(View.GONE, webView.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertNotNull(video.parent)
        val second = Hidden()
        // A second custom view while one is showing is refused at once, and its callback runs
        // immediately.
        window.showCustomView(View(activity), second)
        assertEquals(1, second.count)

        // Returns true while a custom view is showing; the second call returns false because
        // nothing is left to exit.
        assertTrue(window.exitFullScreen())
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(1, first.count)
        // The video's container is taken off the window, and the video stays inside that
        // container.
        assertNull((video.parent as ViewGroup).parent)
        assertFalse(window.exitFullScreen())
    }

    // Job: window.open hands the page a new web view; window.close finishes the page's activity,
    // never the main one.
    @Test
    fun pagesOpenAndCloseWindows() {
        var opened: WebView? = null
        // The handler keeps the WebView that the controller placed in the transport.
        val handler = Handler(Looper.getMainLooper()) { opened = (it.obj as WebView.WebViewTransport).webView; true }
        val window = WindowController(host, webView, Bundle(), WebHost { it === activity })
        // The message goes through the main looper, so the handler sees it only after the looper
        // idles.
        assertTrue(window.createWindow(webView, false, true, handler.obtainMessage(0, webView.WebViewTransport())))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(opened is LarkWebView)

        // The lambda says this activity is the main one, so closing leaves it running.
        window.closeWindow(webView)
        assertFalse(activity.isFinishing)
        // A controller whose host answers false finishes the activity.
        WindowController(host, webView, Bundle(), WebHost { false }).closeWindow(webView)
        assertTrue(activity.isFinishing)
    }

    // Job: the page menu lists its items and copies the page's link; an inactive page gets no menu.
    @Test
    fun theMenuCopiesThePagesLink() {
        val items = listOf(WebMenuFactory.createCopyLinkItem(fragment, "https://a.com/doc"), WebMenuFactory.createRefreshItem(fragment))
        // Without a fragment there is no dialog.
        assertNull(WebMenuFactory.createMenuDialog(null, items, emptyList(), MenuEntry("More", "icon"), true))
        // A null extra item is accepted, and it does not appear among the listed children.
        val dialog = WebMenuFactory.createMenuDialog(fragment, items, listOf(null), MenuEntry("More", "icon"), true)!!
        dialog.show()
        // The items are the children of the first view under the dialog's content, in the order
        // given.
        val list = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(listOf("Copy link", "Refresh"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(0).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://a.com/doc", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Copying the link also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
