/*
 * Checks the task app-link handlers and where each one sends the user. The create link, opened
 * from a launcher screen, starts DetailActivity with the APPLINK scene and a create id. Dispatched
 * with an application context, the same handler opens the launcher's Tasks tab instead. The
 * task-list link opens the list activity in a new task, and the agent-record link opens the web
 * record page. Handlers report a link with a missing guid as handled without starting anything,
 * but return false for a null URL. Started intents are read from the shadow's queue of started
 * activities.
 */
package todo.applink

import android.content.Intent
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.todo.impl.features.chatlist.mvvm.TaskContainerListActivity
import com.ss.android.lark.todo.impl.features.detail.DetailActivity
import com.ss.android.lark.todo.impl.flutterweb.TaskFlutterWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodoAppLinksTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh launcher, which tearDown
     * closes.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theCreateLinkOpensANewTaskDetailFromTheLauncher() {
        activity.open(Screens.find("Create task link")!!)
        // nextStartedActivity takes the intent off the queue, so a later read returns null unless
        // something else was started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        assertEquals("APPLINK", started.getStringExtra("scene_type"))
        // The create id is only checked for presence, not for its value.
        assertTrue(started.hasExtra("todo_create_id"))
        // Launching DetailActivity with the captured intent checks that the summary reaches the
        // first text view of its content.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
        assertEquals("Review the notes", ((detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString())
    }

    @Test
    fun outsideAnActivityTheCreateLinkOpensTheTasksTabInstead() {
        // An application context rather than an activity, which is what sends the link to the
        // Tasks tab.
        assertTrue(OpenTodoCreateAppHandler().dispatch(app, AppLink("app://client/todo/create?summary=x")))
        assertEquals("Tasks tab", shadowOf(app).nextStartedActivity.getStringExtra(LauncherActivity.EXTRA_SCREEN))
        // A link with no URL is not handled.
        assertFalse(OpenTodoCreateAppHandler().dispatch(app, AppLink(null)))
    }

    @Test
    fun theTaskListLinkOpensTheListOfItsGuidInANewTask() {
        assertTrue(OpenTaskListAppHandler().dispatch(app, AppLink("app://client/todo/task_list?guid=list-1")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TaskContainerListActivity::class.java.name, started.component!!.className)
        assertEquals("list-1", started.getStringExtra("task_container_guid"))
        // The new-task flag is required by Android when an activity is started from a non-activity
        // context such as the application.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Without a guid the link still counts as handled, but nothing is started.
        assertTrue(OpenTaskListAppHandler().dispatch(app, AppLink("app://client/todo/task_list")))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theAgentRecordLinkOpensTheRecordPageOnlyWithARecordId() {
        // Here an activity context is used, so the intent is queued on the activity's shadow.
        assertTrue(OpenTaskAgentRecordAppHandler().dispatch(activity, AppLink("app://client/todo/agent_record?guid=r-9")))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TaskFlutterWebActivity::class.java.name, started.component!!.className)
        assertEquals("r-9", started.getStringExtra("recordId"))
        assertTrue(started.getBooleanExtra("todo_biz_task_agent_record_detail", false))

        // Without a guid the handler still returns true, and no record page opens.
        assertTrue(OpenTaskAgentRecordAppHandler().dispatch(activity, AppLink("app://client/todo/agent_record")))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
