/*
 * Tests DocumentMediaPlugin against a stub host whose bridge records every event sent to the page.
 * Creating the plugin shows the media toolbar, picked media go into the document as a JSON array
 * of items, and pausing hides the toolbar and sets a white status bar with dark icons. The host
 * finds child plugins through getPlugin, so the test hands it the plugin's children after
 * onCreate.
 */
package valdevio

import android.graphics.Color
import android.view.WindowInsetsController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.document.plugin.media.OfficeSelectMediaPlugin
import com.bytedance.ee.bear.document.toolbar.media.impl.SelectedMediaItem
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.chameleon.pluginapi.ChameleonBridge
import com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost
import com.ss.android.lark.chameleon.pluginapi.ChameleonWeb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentMediaPluginTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * commitNow attaches the fragment synchronously, so the host can return it right away.
     */
    private val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "doc").commitNow() }
    /**
     * Every bridge call as name and params, in call order.
     */
    private val sent = mutableListOf<Pair<String, JSONObject>>()

    private val host = object : ChameleonPluginHost {
        var plugins: List<Any> = emptyList()
        override fun getHostContext() = activity
        override fun getActivity(): FragmentActivity = activity
        override fun getFragment(): Fragment = fragment
        override val web = object : ChameleonWeb {
            // The third argument of the bridge call is ignored.
            override val bridge = ChameleonBridge { name, params, _ -> sent.add(name to params) }
        }

        // Returns the first plugin that is an instance of the class, or null.
        override fun <T> getPlugin(pluginClass: Class<T>): T? = plugins.filterIsInstance(pluginClass).firstOrNull()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theMediaToolbarShowsWhileThePageRunsAndPickedMediaGoIntoTheDocument() {
        // The factory builds the child plugins from the host it is given.
        val plugin = DocumentMediaPlugin { listOf(OfficeSelectMediaPlugin(it)) }
        plugin.onCreate(host)
        host.plugins = plugin.plugins
        assertEquals("biz.toolbar.media" to true, sent.last().let { it.first to it.second.getBoolean("show") })

        val picked = SelectedMediaItem("image", "u1", "/sdcard/a.png", 640, 480, 0, 2048, "a.png", src = "album")
        // The callback returns null and sends an insertMedias event that holds the item's uuid,
        // src and width.
        assertNull(DocumentMediaPlugin.PluginMediaCallback(host).insertMedias(listOf(picked)))
        val (event, params) = sent.last()
        assertEquals("biz.util.insertMedias", event)
        val media = params.getJSONArray("medias").getJSONObject(0)
        assertEquals(listOf("u1", "album", 640), listOf(media.getString("uuid"), media.getString("src"), media.getIntValue("width")))

        // The bar is set to black first, so the white afterwards can only come from onPause.
        activity.window.statusBarColor = Color.BLACK
        plugin.onPause(host)
        assertEquals("biz.toolbar.media" to false, sent.last().let { it.first to it.second.getBoolean("show") })
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        val appearance = activity.window.insetsController!!.systemBarsAppearance
        // Only the light-status-bars bit is checked, which gives dark icons on the white bar.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
}
