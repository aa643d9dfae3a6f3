/*
 * Tracks a meeting's RTC streams in two thread-safe sets. StreamController keeps the IDs the
 * engine reports as started until it reports them stopped, and the service keeps the remote IDs
 * this device subscribes to. Subscribe and unsubscribe change that set, then tell every registered
 * SubscribeEventObserver, on the calling thread, of the event and whether the set actually
 * changed.
 */
package com.ss.android.vc.meeting.framework.meeting.rtcstream

import com.ss.vc.core.inmeeting.framework.meeting.rtcstream.SubscribeEventObserver
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The meeting's RTC streams: which of them are being received or sent now, as the RTC engine tells
 * of them, and which remote streams this device subscribes to.
 */
class MeetingStreamService {
    val streamController = StreamController()
    /**
     * A set makes a repeat subscribe report false: subscribing "s1" twice tells observers true,
     * then false.
     */
    private val subscribed = ConcurrentHashMap.newKeySet<String>()
    private val subscribeObservers = CopyOnWriteArrayList<SubscribeEventObserver>()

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

    fun addSubscribeObserver(observer: SubscribeEventObserver) {
        // An observer already registered is skipped, so it hears each event once;
        // CopyOnWriteArrayList lets observers be added or removed while an event is being
        // delivered.
        if (!subscribeObservers.contains(observer)) subscribeObservers.add(observer)
    }

    fun removeSubscribeObserver(observer: SubscribeEventObserver) {
        subscribeObservers.remove(observer)
    }

    /** The remote stream [streamId] is subscribed: each observer hears whether it was new. */
    fun subscribe(streamId: String) {
        notifySubscribe(subscribed.add(streamId), SubscribeEventObserver.Event.SUBSCRIBE)
    }

    /** The remote stream [streamId] is no longer subscribed: each observer hears whether it was. */
    fun unsubscribe(streamId: String) {
        notifySubscribe(subscribed.remove(streamId), SubscribeEventObserver.Event.UNSUBSCRIBE)
    }

    private fun notifySubscribe(changed: Boolean, event: SubscribeEventObserver.Event) {
        subscribeObservers.forEach { it.onEvent(changed, event) }
    }
}
