/*
 * Fetches the menu items from WebMenuExtension's delegate for a fake page dependency and clicks
 * them. Copy link must put the page URL on the Robolectric clipboard, and refresh must call the
 * page's reload once. The test also checks the URL that WebUserAgentExtension reports.
 */
package webapp.extension

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import app.menu.model.MenuItemProvider
import com.bytedance.ee.menu.base.IMenuDependency
import com.bytedance.ee.menu.base.WebMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The web app's "more" menu: share, copy link and refresh, acting on the page they belong to. */
@RunWith(RobolectricTestRunner::class)
class WebMenuExtensionTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var reloads = 0

    /**
     * A fixed URL and a reload that only counts let the clicks be checked without a real page.
     */
    private val page = object : IMenuDependency {
        override fun getActivity(): Activity = this@WebMenuExtensionTest.activity
        override fun getBotId() = ""
        override fun setBadgeVisible(visible: Boolean) {}
        override fun getAppId() = "app"
        override fun getExtraInfo() = ""
        override fun getUrl() = "https://a.com/page"
        override fun reload() {
            reloads++
        }
    }

    @Test
    fun theMenuCopiesTheLinkAndReloadsThePage() {
        var items: List<WebMenuItem> = emptyList()
        WebMenuExtension().delegate!!.fetchMenuItems(page, object : MenuItemProvider.ItemsCallback {
            override fun onItemsLoaded(loaded: List<WebMenuItem>) {
                // Each item acts through its dependency, so the dependency is set before any
                // click.
                loaded.forEach { it.setDependency(page) }
                items = loaded
            }
        })
        assertEquals(listOf("share_to_chat", "copy_link", "refresh"), items.map { it.itemKey })

        // Index 1 is copy_link, by the order asserted above; the click needs no view.
        items[1].onClick(null)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://a.com/page", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Index 2 is refresh, so one click means one reload.
        items[2].onClick(null)
        assertEquals(1, reloads)
        assertEquals("WebApp/3.0", WebUserAgentExtension().url)
    }
}
