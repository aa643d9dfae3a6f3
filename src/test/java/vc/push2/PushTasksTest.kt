/*
 * Drives push tasks by hand. A scheduler that only collects runnables shows that onPush does not
 * call listeners directly, and one that runs them inline tests listener removal. The task-source
 * checks compare instance identity, so every task of one kind must return the same source object.
 */
package vc.push2

import com.ss.android.vc.entity.InMeetingUpdateMessage
import com.ss.android.vc.entity.VCRecentReaction
import com.ss.vc.network.biz.base.VCBizTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import vc.push3.RecentEmojiPush

class PushTasksTest {
    // Job: a meeting push reaches the task's listeners on the task's scheduler, and every task of a kind
    // is sent under that kind's one source.
    @Test
    fun aPushReachesTheListenersOnTheScheduler() {
        val scheduled = mutableListOf<Runnable>()
        // Work is queued here and runs only when the test runs it below.
        val scheduler = VCBizTask.TaskScheduler { scheduled += it }
        val task = PushMeetingInfo(scheduler)
        val received = mutableListOf<InMeetingUpdateMessage>()
        task.addListener { received += it }
        val update = InMeetingUpdateMessage()

        task.onPush(update)
        assertTrue(received.isEmpty())
        scheduled.forEach { it.run() }

        assertEquals(listOf(update), received)
        assertEquals("VC.PushMeetingInfo", task.getTaskSource().name)
        assertSame(PushMeetingInfo.getPushChannel(), PushMeetingInfo(scheduler).getTaskSource())
        assertSame(RecentEmojiPush.getLogger(), RecentEmojiPush(scheduler).getTaskSource())
    }

    @Test
    fun aRemovedListenerHearsNoMore() {
        val task = RecentEmojiPush { it.run() }
        val received = mutableListOf<VCRecentReaction?>()
        // Held in one val so that the same function object is both added and removed.
        val listener: (VCRecentReaction?) -> Unit = { received += it }
        task.addListener(listener)
        task.onPush(null)
        task.removeListener(listener)
        task.onPush(null)
        // Only the push made before removal arrives; a null payload still counts as a delivery.
        assertEquals(1, received.size)
    }
}
