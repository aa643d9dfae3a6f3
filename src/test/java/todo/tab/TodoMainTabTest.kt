package todo.tab

import android.os.Looper
import android.widget.TextView
import app.titlebar2.SimpleTitleInfo
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.chameleon.LKAPIError
import com.ss.android.lark.maintab.export.ITabTitleConfig
import com.ss.android.lark.maintab.export.TabAppInfo
import com.ss.android.lark.maintab.export.TabRedDotHost
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.dependency.TodoDependencyImpl
import com.ss.android.lark.todo.impl.features.badge.TodoBadgeManager
import com.ss.android.lark.todo.impl.features.center.v3.TaskMainCompatFragment
import com.ss.android.lark.todo.impl.flutterweb.TaskMainFlutterWebFragment
import com.ss.android.lark.todo.impl.flutterweb.bridge.TodoJsbPlugin
import com.ss.android.lark.todo.impl.flutterweb.bridge.UpdateBadgeHandler
import com.ss.android.lark.todo.impl.utils.TodoStorageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tabitem.TabItemInfo2

@RunWith(RobolectricTestRunner::class)
class TodoMainTabTest {
    /**
     * Records each host call in order as "dot" or "count N" so a test can compare the whole
     * sequence.
     */
    private class RecordingHost : TabRedDotHost {
        val events = mutableListOf<String>()
        override fun setRedDotText() {
            events += "dot"
        }

        override fun setRedDotType(count: Int) {
            events += "count $count"
        }
    }

    /**
     * Runs the main-looper tasks queued so far; tests call it before reading results that were
     * posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTasksTabOpensFromTheLauncherAsTheNativeTaskCenter() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        activity.open(Screens.find("Tasks tab")!!)
        idle()
        // The tab fragment sits in the launcher's screen_container, and its root view is a
        // TextView that holds the empty-state text.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.screen_container)
        assertTrue(tab is TaskMainCompatFragment)
        assertEquals(activity.getString(R.string.Todo_NoTasks_EmptyStateText), (tab!!.requireView() as TextView).text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun theNativeBadgeShowsEachNewCountUntilTheTabIsDropped() {
        TodoBadgeManager.updateBadgeCount(0)
        val host = RecordingHost()
        val badge = TodoMainTab().getIconStyle().badgeHandlerCreator!!.create(TabAppInfo("todo"))
        badge.attachBadge(RuntimeEnvironment.getApplication(), host)
        TodoBadgeManager.updateBadgeCount(3)
        idle()
        // After onDestroy the update to 5 must not reach the host, so the expected list ends at 3.
        badge.onDestroy()
        TodoBadgeManager.updateBadgeCount(5)
        idle()
        assertEquals(listOf("count 0", "count 3"), host.events)
    }

    @Test
    fun theFlutterBadgeShowsTheCachedCountThenWhatThePageReports() {
        val native = TodoDependencyHolder.getDependency()
        // Swaps in a dependency with flutter web turned on; the finally block puts the original
        // back so other tests keep the native tab.
        TodoDependencyHolder.sDependency = TodoDependencyImpl(flutterWebEnabled = true)
        try {
            assertEquals(TaskMainFlutterWebFragment::class.java, TodoMainTab().getFragmentClass())
            // Stores a count of 2 before attaching, so the badge handler starts with a cached
            // value.
            TodoStorageUtil.getStore().putInt(UpdateBadgeHandler.LAST_BADGE_COUNT_CACHE_KEY, 2)
            val host = RecordingHost()
            val badge = TodoMainTab().getIconStyle().badgeHandlerCreator!!.create(TabAppInfo("todo"))
            badge.attachBadge(RuntimeEnvironment.getApplication(), host)
            // Picks the one handler registered under UpdateBadgeHandler's API name; single fails
            // if there are none or several.
            val updateBadge = TodoJsbPlugin().createHandlers().single { it.apiName == UpdateBadgeHandler.API_NAME }
            // The callback ignores the result, because the test judges only the host events and
            // the cache.
            updateBadge.handle("{\"count\":4}", object : JsbResponseCallback {
                override fun onSuccess(result: Any?) {}
                override fun onError(error: LKAPIError) {}
            })
            badge.onDestroy()
            assertEquals(listOf("dot", "count 4"), host.events)
            // The reported count 4 replaces the cached 2.
            assertEquals(4, TodoStorageUtil.getStore().getInt4(UpdateBadgeHandler.LAST_BADGE_COUNT_CACHE_KEY))
        } finally {
            TodoDependencyHolder.sDependency = native
        }
    }

    @Test
    fun theTitleShowsEachMenuItemOfItsBarInPlaceOfTheIcon() {
        val view = TextView(RuntimeEnvironment.getApplication())
        // This title info holds one menu view; with null items, getTitleBadges returns null
        // instead of an empty list.
        val config = TodoTabTitleConfig(SimpleTitleInfo(listOf(TabItemInfo2(view))))
        assertEquals("Tasks", config.getName())
        assertEquals(ITabTitleConfig.IconStyle.Hide, config.getIconStyle())
        assertEquals(listOf(view), config.getTitleBadges()!!.map { it.getContentView() })
        assertNull(TodoTabTitleConfig(SimpleTitleInfo(null)).getTitleBadges())
    }
}
