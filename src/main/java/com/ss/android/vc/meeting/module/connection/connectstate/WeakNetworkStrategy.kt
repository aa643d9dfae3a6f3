package com.ss.android.vc.meeting.module.connection.connectstate

/** How the meeting treats a participant's stream when the network to them is weak. */
class WeakNetworkStrategy {
    /** A participant's network as the meeting grades it, from good to lost. */
    enum class WeakNetworkState { GOOD, WEAK, VERY_WEAK, DISCONNECTED }
}
