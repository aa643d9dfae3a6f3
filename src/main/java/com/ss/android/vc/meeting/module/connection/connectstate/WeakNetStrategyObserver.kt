package com.ss.android.vc.meeting.module.connection.connectstate

/** Hears the meeting's weak-network strategy: its participants' network states and their changes. */
interface WeakNetStrategyObserver {
    /** The strategies were reset: each observer reapplies the state of what it shows. */
    fun onStrategyReset()

    /** This device's own network level changed. */
    fun onNetworkLevelChanged(nl: Int)

    /** The poor-network toast was shown. */
    fun onPoorNetworkToast()

    /** The connection to the participant joined as [rtcJoinId] was lost (or came back). */
    fun onUserStrategyChanged(rtcJoinId: String?, iceDisconnected: Boolean)

    /** The network state of the participant joined as [rtcJoinId] changed to [nq]. */
    fun onUserStrategyUpdated(rtcJoinId: String?, nq: WeakNetworkStrategy.WeakNetworkState?)
}
