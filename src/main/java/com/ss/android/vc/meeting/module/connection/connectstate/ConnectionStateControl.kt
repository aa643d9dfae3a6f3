package com.ss.android.vc.meeting.module.connection.connectstate

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The meeting's connection states: the weak-network state of each participant (by RTC join id), as
 * the RTC engine reports it, told to the observers that show those participants.
 */
class ConnectionStateControl {
    private val observers = CopyOnWriteArrayList<WeakNetStrategyObserver>()
    private val states = ConcurrentHashMap<String, WeakNetworkStrategy.WeakNetworkState>()

    fun addObserver(observer: WeakNetStrategyObserver?) {
        if (observer != null && observer !in observers) observers.add(observer)
    }

    fun removeObserver(observer: WeakNetStrategyObserver?) {
        observers.remove(observer)
    }

    /** The last state reported for [rtcJoinId]; null when none was. */
    fun getWeakNetworkStrategy(rtcJoinId: String?): WeakNetworkStrategy.WeakNetworkState? =
        rtcJoinId?.let { states[it] }

    /** The RTC engine graded [rtcJoinId]'s network: kept, and told to the observers. */
    fun onNetworkStateChanged(rtcJoinId: String, state: WeakNetworkStrategy.WeakNetworkState) {
        states[rtcJoinId] = state
        observers.forEach { it.onUserStrategyUpdated(rtcJoinId, state) }
    }
}
