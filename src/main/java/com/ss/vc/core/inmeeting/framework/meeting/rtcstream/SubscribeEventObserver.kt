/*
 * Implementers get one call per subscribe or unsubscribe, with a flag saying whether the
 * subscribed set changed.
 */
package com.ss.vc.core.inmeeting.framework.meeting.rtcstream

/**
 * Hears the meeting's stream manager subscribe to or unsubscribe from a remote stream: [changed]
 * says whether the set of subscribed streams changed by it.
 */
interface SubscribeEventObserver {
    enum class Event { SUBSCRIBE, UNSUBSCRIBE }

    fun onEvent(changed: Boolean, event: Event)
}
