/*
 * Passes each whiteboard trace event, with the VideoChat given at construction (which may be
 * null), to WhiteBoardEvent for sending.
 */
package whiteboard.sdk

import com.dravinix.wb_lib.trace.WbTrace
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.statistics.event2.WhiteBoardEvent

class TraceEventForwarder(private val stream: VideoChat?) : WbTrace.WbTraceHandler {
    override fun onTraceEvent(event: WbTrace.WbTraceEvent) {
        WhiteBoardEvent.instance.sendWbTraceEvent(event, stream)
    }

}
