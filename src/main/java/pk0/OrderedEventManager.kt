/*
 * Keeps handlers per exact event class, each set sorted by descending priority, and runs them in
 * that order when an event is dispatched.
 */
package pk0

import comment.core.HandlerRegistry
import comment.core.InputEvent
import comment.core.PrioritizedHandler
import log3.BearLogger
import java.util.TreeSet

class OrderedEventManager : HandlerRegistry {
    companion object{
        private const  val TAG = "Comment#OrderedEventManager"
    }

    private val handlersByEvent =
        mutableMapOf<Class<out InputEvent>, TreeSet<PrioritizedHandler<InputEvent>>>()
    override fun register(
        eventClass: Class<out InputEvent>,
        handler: PrioritizedHandler<InputEvent>
    ) {
        BearLogger.debugTagged(TAG,"registerHandler()... eventClass = $eventClass, handler = $handler")
        // The set is created on the first registration for a class; because the comparator never
        // returns zero, registering one handler twice keeps both copies.
        val handlers = handlersByEvent[eventClass] ?: TreeSet(PriorityComparator).also {
            handlersByEvent[eventClass] = it
        }
        handlers.add(handler)
    }

    override fun dispatch(event: InputEvent) {
        BearLogger.debugTagged(TAG,"dispatchEvent()... event = $event")
        // Lookup uses the event's exact runtime class, so handlers registered for a supertype are
        // not run; with none registered the event is dropped.
        val handlers = handlersByEvent[event::class.java] ?: return
        handlers.forEach { it.handle(event) }
    }

    // Higher priority first; equal priorities never compare as equal so both handlers are kept.
    private object PriorityComparator : Comparator<PrioritizedHandler<InputEvent>> {
        override fun compare(left: PrioritizedHandler<InputEvent>?, right: PrioritizedHandler<InputEvent>?): Int {
            val priority1 = right?.getPriority() ?: 0
            val priority2 = left?.getPriority() ?: 0

            // Example: left priority 5 and right 2 give 2 - 5 = -3, so left sorts first; a null
            // counts as priority 0, and on ties a newly added handler goes after existing ones.
            val result = priority1 - priority2
            return if (result == 0) {
                1
            } else {
                result
            }
        }
    }
}
