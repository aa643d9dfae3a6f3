// Stand-in for the vendor's system call UI SDK (com.dalromex.service.CallKitManager). No system call
// UI here: it keeps the calls reported to it and the state, mute and audio route reported for each.
// A report answers 0, or -1 when a call with that id is already shown; updates of unknown calls are
// dropped.
package com.dalromex.service

import java.util.concurrent.ConcurrentHashMap

class CallKitManager private constructor() {
    private val calls = ConcurrentHashMap<String, VoipCall>()

    fun reportIncomingCall(call: VoipCall): Int = add(call)

    fun reportOutgoingCall(call: VoipCall): Int = add(call)

    private fun add(call: VoipCall): Int = if (calls.putIfAbsent(call.callId, call) == null) 0 else -1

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

        @JvmStatic
        fun getInstance(): CallKitManager = instance
    }
}
