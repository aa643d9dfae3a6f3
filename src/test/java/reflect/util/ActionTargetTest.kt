package reflect.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionTargetTest {
    object Target {
        @JvmStatic fun pick(value: Long): String = "long"
        @JvmStatic fun pick(value: Int): String = "int"
        @JvmStatic fun pick(value: Any?): String = "object"
    }

    @Test
    fun closestOverloadIsCalled() {
        assertEquals("int", ActionTarget.invokeStaticMethod(Target::class.java, "pick", 3))
        assertEquals("long", ActionTarget.invokeStaticMethod(Target::class.java, "pick", 3L))
        assertEquals("object", ActionTarget.invokeStaticMethod(Target::class.java, "pick", "x"))
        assertEquals("object", ActionTarget.invokeStaticMethod(Target::class.java, "pick", null))
    }

    @Test(expected = NoSuchMethodException::class)
    fun noFittingMethodThrows() {
        ActionTarget.invokeStaticMethod(Target::class.java, "pick", 1, 2)
    }

    @Test
    fun activityThreadIsFoundAndKept() {
        val thread = ActivityThreadHelper.getActivityThreadSafe()
        assertNotNull(thread)
        assertSame(thread, ActivityThreadHelper.getCurrentActivityThread())
    }

    @Test
    fun aBackgroundLookupWaitingOnTheMainThreadLeavesTheMainThreadFree() {
        val thread = RuntimeEnvironment.getActivityThread()
        ActivityThreadHelper::class.java.getDeclaredField("activityThread").apply { isAccessible = true }.set(null, null)
        // Off the main thread the lookup finds nothing, so it asks the main thread and waits.
        RuntimeEnvironment.setActivityThread(null)
        var found: Any? = null
        val background = Thread { found = ActivityThreadHelper.getCurrentActivityThread() }
        try {
            background.start()
            while (background.isAlive && background.state != Thread.State.TIMED_WAITING) Thread.sleep(1)
        } finally {
            RuntimeEnvironment.setActivityThread(thread)
        }
        assertSame(thread, ActivityThreadHelper.getActivityThreadSafe())
        ShadowLooper.idleMainLooper()
        background.join()
        assertSame(thread, found)
    }
}
