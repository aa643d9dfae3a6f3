/*
 * Tests PreloadTask through a small subclass and a recorder. The subclass records each value
 * loadData receives and maps results in handle. The recorder is both listener and callback, so
 * cache checks and lifecycle events land in one ordered list. Tasks are set up through
 * TaskRequest, whose build returns the same instance with delay, interruptability, params and
 * triggers applied. The recorder's hit flags decide the cache outcome that execute sees.
 */
package preload.task

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.preload.v2.condition.ConditionSet
import core.value.ValueHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreloadTaskTest {
    /**
     * setWeight, getBiz and getStatus are empty or fixed, so only loading, handling and the
     * callbacks vary.
     */
    private class ChatListTask : PreloadTask<String, String>() {
        val loaded = ArrayList<String>()

        override fun loadData(params: String) {
            loaded.add(params)
        }

        override fun handle(result: String, source: Any?): String = "chats of $result"

        override fun setWeight(weight: Int) {}

        override fun getBiz(): Biz = Biz.Messenger

        override fun getStatus(): Int = 0
    }

    private class Recorder : PreloadListener, PreloadTaskApi.TaskCallback {
        val events = ArrayList<String>()
        var hit = false
        var recentlyHit = false

        override fun onTaskDone(task: PreloadTaskApi<*, *>?) = events.add("done")
        override fun isHit(task: PreloadTaskApi<*, *>?, tags: Collection<Any?>?) = hit
        override fun isRecentlyHit(task: PreloadTaskApi<*, *>?, tags: Collection<Any?>?) = recentlyHit
        override fun putCache(task: PreloadTaskApi<*, *>?, tags: Collection<Any>, tag: String?) = events.add("put $tags")
        override fun onFinish(api: PreloadTaskApi<*, *>?) { events.add("finish") }
        override fun onTaskStart(api: PreloadTaskApi<*, *>?, size: Int) { events.add("start $size") }
        override fun onExecuted(api: PreloadTaskApi<*, *>?, size: Int, params: Map<String, Any?>?) { events.add("executed") }
        override fun onCacheHit(api: PreloadTaskApi<*, *>?, size: Int, params: Map<String, Any?>?) { events.add("hit") }
        override fun onCacheCheck(api: PreloadTaskApi<*, *>?, size: Int, hit: Boolean, params: Map<String, Any?>?) { events.add("check $hit") }
    }

    // Job: a task built through a request runs with the value its trigger carries, caches under
    // its class name and tells its callback and listener in order.
    @Test
    fun aRequestedTaskRunsWithItsTriggerValueAndCachesItsResult() {
        // The trigger carries chat-7, which wins over the fallback params when the task runs.
        val trigger = ValueHolder<String>().apply { value = "chat-7" }
        val task = ChatListTask()
        val built = TaskRequest.Builder().withTask(task)
            .setTriggerConditions(ConditionSet().add(trigger))
            .setParams("fallback")
            .setDelay(200)
            .setInterruptable(false)
            .build()
        assertSame(task, built)
        assertEquals(200, task.delay)
        assertFalse(task.isInterruptable)
        val recorder = Recorder()
        task.setListener(recorder)
        task.setCallback(recorder)

        // Together, run and onComplete log start 1, put [ChatListTask], executed, finish and done;
        // the cache tag is the task's simple class name.
        task.run()
        task.onComplete()

        assertEquals(listOf("chat-7"), task.loaded)
        assertEquals(listOf("start 1", "put [ChatListTask]", "executed", "finish", "done"), recorder.events)
    }

    // Without a trigger value the task runs with its params; a cache hit is counted only when it
    // was not hit recently, and the data comes from handle.
    @Test
    fun executeCountsOnlyFreshHits() {
        val task = ChatListTask()
        TaskRequest.Builder().withTask(task).setParams("fallback").build()
        val recorder = Recorder()
        task.setListener(recorder)
        task.setCallback(recorder)
        task.run()
        assertEquals(listOf("fallback"), task.loaded)

        recorder.events.clear()
        recorder.hit = true
        // With hit true and recentlyHit false, execute logs a check, counts a hit, and returns
        // handle's result for "a".
        assertEquals("chats of a", task.execute("a", null))
        recorder.recentlyHit = true
        // Now recentlyHit is true, so only the check is logged and no second hit is counted.
        task.execute("a", null)
        assertEquals(listOf("check true", "hit", "check true"), recorder.events)
    }

    // An interruptable request gets an interrupt counter; every request gets the three priority
    // observers among its triggers, which carry no task value.
    @Test
    fun prepareTaskAddsThePriorityObservers() {
        val task = ChatListTask()
        // Only the task and the final true are given; the true makes the request interruptable.
        TaskRequest(task, null, null, null, null, null as IGetDataCallback<*>?, 0, true).prepareTask()
        assertTrue(task.isInterruptable)
        // Null, because the added priority observers carry no value and no trigger was set.
        assertEquals(null, task.triggerConditions.findValueCondition())
    }
}
