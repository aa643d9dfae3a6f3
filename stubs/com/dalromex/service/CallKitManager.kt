// Stand-in for the vendor's system call UI SDK (com.dalromex.service.CallKitManager). No system call
// UI here, so no call is shown: a report answers -1 (the failure code). It keeps the calls reported to
// it and the state, mute and audio route reported for each; updates of unknown calls are dropped.
package com.dalromex.service

import java.util.concurrent.ConcurrentHashMap

class CallKitManager private constructor() {
    private val calls = ConcurrentHashMap<String, VoipCall>()

    fun reportIncomingCall(call: VoipCall): Int = add(call)

    fun reportOutgoingCall(call: VoipCall): Int = add(call)

    private fun add(call: VoipCall): Int {
        calls.putIfAbsent(call.callId, call)
        return NOT_SHOWN
    }

    fun updateCallState(callId: String, state: Int) {
        calls[callId]?.state = state
    }

    fun reportCallMute(callId: String, muted: Boolean) {
        calls[callId]?.muted = muted
    }

    fun reportCallAudioRoute(callId: String, audioRoute: Int, deviceRoute: Int) {
        calls[callId]?.let {
            it.audioRoute = audioRoute
            it.deviceRoute = deviceRoute
        }
    }

    fun getCall(callId: String): VoipCall? = calls[callId]

    fun endCall(callId: String) {
        calls.remove(callId)
    }

    companion object {
        private val instance = CallKitManager()

        /** A report's answer when the call is not shown. */
        const val NOT_SHOWN = -1

        @JvmStatic
        fun getInstance(): CallKitManager = instance
    }
}
