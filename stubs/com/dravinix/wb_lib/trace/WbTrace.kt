// Stand-in for the whiteboard engine's tracing (com.dravinix.wb_lib.trace): the handler that the
// engine hands its trace events to, and an event by its name.
package com.dravinix.wb_lib.trace

object WbTrace {
    class WbTraceEvent(val name: String)

    fun interface WbTraceHandler {
        fun onTraceEvent(event: WbTraceEvent)
    }
}
