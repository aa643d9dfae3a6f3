/*
 * Binds each priority rule to a Docs task and reads back the task's priority and ready state. A
 * fresh task starts at 10, as the expected sums show. Each rule gets its input through value
 * before bind.
 */
package priority

import com.ss.android.lark.appreciablelib.Biz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preload.task.PreloadTask

@RunWith(RobolectricTestRunner::class)
class PriorityTest {
    private class DocsTask : PreloadTask<Unit, Unit>() {
        override fun loadData(params: Unit) {}
        override fun handle(result: Unit, source: Any?) {}
        override fun setWeight(weight: Int) {}
        override fun getBiz(): Biz = Biz.Docs
        override fun getStatus(): Int = 0
    }

    // A business used more often raises its tasks in tiers; one used almost never is not ready.
    @Test
    fun bizFrequencyRaisesInTiersAndDisablesTheRarest() {
        val often = DocsTask()
        BizFrequencyPriority().apply { value = mapOf(Biz.Docs to 0.8) }.bind(often)
        // Docs at 0.8 adds 50 to the base 10, and the task stays ready.
        assertEquals(10 + 50, often.priority)
        assertTrue(often.readyState.isReady)

        val rare = DocsTask()
        BizFrequencyPriority().apply { value = mapOf(Biz.Messenger to 0.9) }.bind(rare)
        // Docs is not in the map, so it is treated as almost never used: 10 - 80 = -70, not ready,
        // with reason BizFrequency.
        assertEquals(10 - 80, rare.priority)
        assertFalse(rare.readyState.isReady)
        assertEquals("BizFrequency", rare.readyState.reason)
    }

    // The tab shown first boosts the tasks of its business only.
    @Test
    fun primaryTabBoostsItsBusinessOnly() {
        val task = DocsTask()
        // wiki raises the Docs task to 60; binding mail afterwards leaves 60, so a name that does
        // not match adds nothing.
        BizNamePriority().apply { value = "wiki" }.bind(task)
        assertEquals(60, task.priority)
        BizNamePriority().apply { value = "mail" }.bind(task)
        assertEquals(60, task.priority)
    }

    // A task with no recorded hit rate is left alone; a low rate disables it.
    @Test
    fun hitRateLeavesUnknownTasksAndDisablesLowRates() {
        val task = DocsTask()
        // There is no entry keyed DocsTask, the task's simple class name, so the priority stays
        // 10.
        PreloadHitRatePriority().apply { value = mapOf("Other" to 0.95) }.bind(task)
        assertEquals(10, task.priority)
        PreloadHitRatePriority().apply { value = mapOf("DocsTask" to 0.01) }.bind(task)
        // A rate of 0.01 takes 60 off and marks the task not ready.
        assertEquals(10 - 60, task.priority)
        assertFalse(task.readyState.isReady)
    }
}
