package todo.hitpoint

import com.bytedance.lark.pb.todo.v1.TaskCompleteStatusFieldFilterValue.TaskCompleteStatus
import com.bytedance.lark.pb.todo.v1.TaskContainer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TodoCenterHitPointTest {
    /**
     * Keeps only lines that begin with the event name and a space, then parses the text after the
     * first space as JSON; lines of other events are dropped.
     */
    private fun sent(event: String): List<JSONObject> = ShadowLog.getLogsForTag("Statistics")
        .filter { it.msg.startsWith("$event ") }.map { JSONObject(it.msg.substringAfter(' ')) }

    /**
     * The guid and key are fixed, so only the category and the archive time change between tests.
     */
    private fun container(category: TaskContainer.Category, archivedAt: Long) = TaskContainer.Builder()
        .guid("list-1").key("my_list").category(category).archived_milli_time(archivedAt).build()

    @Test
    fun aCompletionFilterClickReportsTheStatusAndTheListItWasMadeIn() {
        // A TASK_LIST container with a nonzero archive time gives is_archive "true"; COMPLETED is
        // sent as type "done" and the category as "1".
        TodoCenterHitPoint.reportListClickWithCompleteStatus(TaskCompleteStatus.COMPLETED, container(TaskContainer.Category.TASK_LIST, 1_700_000_000_000))
        val params = sent("todo_center_task_list_click").single()
        assertEquals("complete_status", params.getString("click"))
        assertEquals("todo_center_task_list_view", params.getString("target"))
        assertEquals("done", params.getString("type"))
        assertEquals("my_list", params.getString("container_key"))
        assertEquals("1", params.getString("container_category"))
        assertEquals("list-1", params.getString("container_id"))
        assertEquals("true", params.getString("is_archive"))
    }

    @Test
    fun onlyTaskListsCarryTheArchiveFlagAndOtherStatusesReportAll() {
        TodoCenterHitPoint.reportListClickWithCompleteStatus(TaskCompleteStatus.ALL, container(TaskContainer.Category.UNKNOWN, 0))
        TodoCenterHitPoint.reportListClickSwipe(left = true)
        // Destructuring takes the first two lines in the order they were sent: the filter click,
        // then the swipe, both logged under one event name.
        val (filter, swipe) = sent("todo_center_task_list_click")
        assertEquals("all", filter.getString("type"))
        // An UNKNOWN category with zero archive time leaves is_archive out entirely instead of
        // sending "false".
        assertFalse(filter.has("is_archive"))
        assertEquals("left_swipe", swipe.getString("click"))
    }
}
