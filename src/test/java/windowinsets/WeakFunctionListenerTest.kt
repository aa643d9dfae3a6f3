/*
 * Checks that WeakFunctionListener runs, on each global layout, the function held by its current
 * weak reference. updateFunctionRef swaps that reference, and a null reference makes layout do
 * nothing.
 */
package windowinsets

import androidx.arch.core.util.Function
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.ref.WeakReference

class WeakFunctionListenerTest {

    @Test
    fun layoutCallsTheCurrentCallbackOnly() {
        val calls = mutableListOf<String>()
        val first = Function<Unit, Unit> { calls += "first" }
        val second = Function<Unit, Unit> { calls += "second" }
        // The local vals first and second keep both functions strongly reachable, so their weak
        // references stay set for the whole test.
        val listener = WeakFunctionListener(WeakReference(first))
        listener.onGlobalLayout()
        listener.updateFunctionRef(WeakReference(second))
        listener.onGlobalLayout()
        listener.updateFunctionRef(null)
        listener.onGlobalLayout()
        assertEquals(listOf("first", "second"), calls)
    }
}
