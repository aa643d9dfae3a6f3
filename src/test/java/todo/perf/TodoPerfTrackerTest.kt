package todo.perf

import com.norriren.framework.callback.Entity.ErrorResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import todo.perf.tracker.TodoPerfTracker

@RunWith(RobolectricTestRunner::class)
class TodoPerfTrackerTest {
    private fun reports() = ShadowLog.getLogsForTag("JalrazoKit").map { it.msg }

    @Test
    fun aSpanIsReportedOnceAndOnlyAfterItStarted() {
        // Ending before any start reports nothing. After one start, the first end reports its cost
        // with the type parameter, and the second end finds no open span.
        TodoPerfTracker.endCommentSend("text")
        TodoPerfTracker.startCommentSend()
        TodoPerfTracker.endCommentSend("text")
        TodoPerfTracker.endCommentSend("text")
        val sent = reports()
        assertEquals(1, sent.size)
        assertTrue(sent.single(), sent.single().startsWith("Todo/TodoComment/todo_comment_send cost="))
        assertTrue(sent.single(), sent.single().contains("params={type=text}"))
    }

    @Test
    fun aFailureReportsANetworkErrorOnlyForTheNoNetworkCode() {
        // Only code 10008 is classed as Network; 500 falls under Other, and both are Fatal.
        TodoPerfTracker.reportCreateError(ErrorResult(10008, "offline"))
        TodoPerfTracker.reportCreateError(ErrorResult(500, "server"))
        val (offline, server) = reports()
        assertTrue(offline, offline.contains(" Network Fatal code=10008 message=offline"))
        assertTrue(server, server.contains(" Other Fatal code=500 message=server"))
    }
}
