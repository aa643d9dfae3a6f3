/*
 * Checks OrderedEventManager's dispatch order and matching. Handlers registered for one event
 * class run highest priority first, and handlers with equal priority run in the order they were
 * registered. An event of a subclass reaches none of them, because handlers are looked up by the
 * event's exact class.
 */
package pk0

import comment.core.InputEvent
import comment.core.PrioritizedHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderedEventManagerTest {
    private open class Typed : InputEvent
    private class Special : Typed()

    /**
     * Appends its name to the shared list on every event it handles, so the list shows the order
     * in which the manager called the handlers.
     */
    private class Recorder(private val name: String, private val priority: Int, private val seen: MutableList<String>) :
        PrioritizedHandler<InputEvent> {
        override fun getPriority() = priority
        override fun handle(event: InputEvent) {
            seen += name
        }
    }

    @Test
    fun handlersRunByPriorityThenOrderAddedAndOnlyForTheExactClass() {
        val seen = mutableListOf<String>()
        val manager = OrderedEventManager()
        manager.register(Typed::class.java, Recorder("low", 1, seen))
        manager.register(Typed::class.java, Recorder("high-a", 5, seen))
        manager.register(Typed::class.java, Recorder("high-b", 5, seen))

        manager.dispatch(Typed())
        // high-a and high-b both have priority 5, so they run before low with priority 1; between
        // themselves they keep their registration order.
        assertEquals(listOf("high-a", "high-b", "low"), seen)

        seen.clear()
        manager.dispatch(Special())
        assertEquals(emptyList<String>(), seen)
    }
}
