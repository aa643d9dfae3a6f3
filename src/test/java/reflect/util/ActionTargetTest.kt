/*
 * Checks that ActionTarget.invokeStaticMethod picks among overloads by the runtime arguments,
 * preferring the closest match, and throws NoSuchMethodException when no overload takes that many
 * arguments. It also checks that ActivityThreadHelper finds the activity thread under Robolectric
 * and hands back the same instance on later calls.
 */
package reflect.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionTargetTest {
    object Target {
        /**
         * JvmStatic makes each overload a real static method on Target, which the static
         * reflective call needs.
         */
        @JvmStatic fun pick(value: Long): String = "long"
        @JvmStatic fun pick(value: Int): String = "int"
        @JvmStatic fun pick(value: Any?): String = "object"
    }

    @Test
    fun closestOverloadIsCalled() {
        // A boxed Int matches pick(Int) ahead of both pick(Long) and pick(Any?).
        assertEquals("int", ActionTarget.invokeStaticMethod(Target::class.java, "pick", 3))
        assertEquals("long", ActionTarget.invokeStaticMethod(Target::class.java, "pick", 3L))
        assertEquals("object", ActionTarget.invokeStaticMethod(Target::class.java, "pick", "x"))
        // null fits no primitive parameter, so only pick(Any?) remains.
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
        // The same instance comes back, so the thread is kept after the first lookup.
        assertSame(thread, ActivityThreadHelper.getCurrentActivityThread())
    }
}
