/*
 * Fetches WorkplaceMenuPlugin's menu items through a fake IMenuDependency that names a bot and an
 * app and records every badge change. The tests check the about and bot items: their keys and
 * order, and the scenes about supports. They also check the chat the bot opens, that the badge
 * shows once and clears on the first visit, and that about does nothing without an activity.
 */
package workplace2

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bytedance.ee.menu.base.IMenuDependency
import com.bytedance.ee.menu.base.WebMenuItem
import app.menu.model.MenuItemProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class WorkplaceMenuPluginTest {
    /**
     * Every setBadgeVisible value, in call order.
     */
    private val badges = mutableListOf<Boolean>()

    private val dependency = object : IMenuDependency {
        // With no activity, the about item has no page to open from.
        override fun getActivity(): Activity? = null
        override fun getBotId(): String = "bot-1"
        override fun setBadgeVisible(visible: Boolean) { badges.add(visible) }
        override fun getAppId(): String = "app-1"
        override fun getExtraInfo(): String? = null
    }

    /**
     * The items are read right after fetchMenuItems returns, so this relies on the callback
     * running before the call returns; each item then gets the dependency.
     */
    private fun items(): List<WebMenuItem> {
        var loaded: List<WebMenuItem> = emptyList()
        WorkplaceMenuPlugin().fetchMenuItems(dependency, object : MenuItemProvider.ItemsCallback {
            override fun onItemsLoaded(items: List<WebMenuItem>) { loaded = items }
        })
        return loaded.onEach { it.setDependency(dependency) }
    }

    @Test
    fun theBotItemOpensTheBotChatAndStaysOffAfterTheFirstVisit() {
        // Destructuring needs at least two items, with about first.
        val (about, bot) = items()
        assertEquals(listOf("about", "bot"), listOf(about.itemKey, bot.itemKey))
        assertTrue(about.isSupportedScene("scene_web_app"))
        assertFalse(about.isSupportedScene("scene_gadget"))

        bot.refresh()
        assertTrue(bot.isEnabled)
        // The click starts an activity whose data is the chat link built from the id that getBotId
        // returns.
        bot.onClick(View(RuntimeEnvironment.getApplication()))
        val opened: Intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("app://client/chat/open?chatterId=bot-1", opened.data.toString())
        // The badge showed on refresh and cleared on the visit, which is remembered.
        assertEquals(listOf(true, false), badges)
        // A fresh fetch still finds the bot visited, so the visit is remembered outside the item
        // itself.
        val (_, botAgain) = items()
        botAgain.refresh()
        assertFalse(botAgain.isEnabled)
    }

    @Test
    fun aboutWithoutAPageDoesNothing() {
        val (about, _) = items()
        about.onClick(View(RuntimeEnvironment.getApplication()))
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
