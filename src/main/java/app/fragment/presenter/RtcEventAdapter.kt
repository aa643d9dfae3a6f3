package app.fragment.presenter

import com.ss.android.vc.irtc.VcByteStream

/**
 * The meeting's RTC events, each doing nothing until a listener overrides it: a listener added to
 * the meeting's callbacks takes only the events it needs.
 */
abstract class RtcEventAdapter {
    /** The first video frame of [rtcJoinId]'s stream was shown, at [width] x [height]. */
    open fun onFirstRemoteVideoFrame(rtcJoinId: String, width: Int, height: Int) {}

    /** [rtcJoinId] started sharing their screen as [stream]. */
    open fun onScreenStreamAdd(stream: VcByteStream, rtcJoinId: String) {}

    /** [rtcJoinId]'s [stream] was added to the meeting. */
    open fun onStreamAdd(stream: VcByteStream, rtcJoinId: String) {}

    /** [rtcJoinId]'s stream [streamId] left the meeting, for [reason]. */
    open fun onStreamRemove(rtcJoinId: String, streamId: String, reason: Int) {}
}
