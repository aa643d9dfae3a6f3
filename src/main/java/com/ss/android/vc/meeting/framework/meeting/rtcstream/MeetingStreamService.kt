package com.ss.android.vc.meeting.framework.meeting.rtcstream

import java.util.concurrent.ConcurrentHashMap

/**
 * The meeting's RTC streams: which of them are being received or sent now, as the RTC engine tells
 * of them.
 */
class MeetingStreamService {
    val streamController = StreamController()

    class StreamController {
        private val active = ConcurrentHashMap.newKeySet<String>()

        fun onStreamStarted(streamId: String) {
            active.add(streamId)
        }

        fun onStreamStopped(streamId: String) {
            active.remove(streamId)
        }

        /** True while at least one stream is received or sent. */
        fun hasActiveStreams(): Boolean = active.isNotEmpty()
    }
}
