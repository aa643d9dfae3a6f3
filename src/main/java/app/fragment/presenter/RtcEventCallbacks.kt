/*
 * Each RTC event override here walks the copy-on-write list and calls the same method on every
 * added adapter, with the same arguments.
 */
package app.fragment.presenter

import com.ss.android.vc.irtc.VcByteStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The meeting's RTC event listeners: the meeting registers one of these as a service, modules add
 * their [RtcEventAdapter]s to it, and each event the RTC engine tells of reaches all of them in the
 * order they were added.
 */
class RtcEventCallbacks : RtcEventAdapter() {
    /**
     * Iteration runs over a snapshot, so an adapter may add or remove adapters while handling an
     * event. The loop in progress still finishes with the adapters it started with.
     */
    private val callbacks = CopyOnWriteArrayList<RtcEventAdapter>()

    fun add(callback: RtcEventAdapter) {
        // Adding an adapter that is already in the list does nothing, so no adapter is told an
        // event twice.
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun remove(callback: RtcEventAdapter) {
        callbacks.remove(callback)
    }

    override fun onFirstRemoteVideoFrame(rtcJoinId: String, width: Int, height: Int) {
        callbacks.forEach { it.onFirstRemoteVideoFrame(rtcJoinId, width, height) }
    }

    override fun onScreenStreamAdd(stream: VcByteStream, rtcJoinId: String) {
        callbacks.forEach { it.onScreenStreamAdd(stream, rtcJoinId) }
    }

    override fun onStreamAdd(stream: VcByteStream, rtcJoinId: String) {
        callbacks.forEach { it.onStreamAdd(stream, rtcJoinId) }
    }

    override fun onStreamRemove(rtcJoinId: String, streamId: String, reason: Int) {
        callbacks.forEach { it.onStreamRemove(rtcJoinId, streamId, reason) }
    }
}
