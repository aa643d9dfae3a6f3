/*
 * Base for a meeting call handed to the system's call UI. report builds the platform call through
 * buildVoipCall, then sends it to reportIncomingCall or reportOutgoingCall according to the
 * incoming flag fixed at construction, passing the caller's callback through. Subclasses build T
 * and report later changes of state, mute and audio route. The call's meeting session starts null
 * and is set once a meeting exists, and the name and avatar helpers give subclasses the caller's
 * display values.
 */
package com.ss.android.vc.meeting.module.offlineringing.callkit.call.base

import app.fragment.presenter.MeetingSession
import callkit.CallInfo
import com.ss.android.vc.meeting.module.offlineringing.callkit.call.common.VoipCallState
import com.ss.android.vc.net.service.VideoChatUser

/**
 * A meeting call shown in the system's call UI ([T] is that UI's call). [report] builds the call and
 * reports it as incoming or outgoing; the state, mute and audio route changes are reported as they
 * happen.
 */
abstract class AbsVoipCall<T>(private val callInfo: CallInfo, private val incoming: Boolean) {
    /**
     * Null until setCallSession is called; getCallSession returns it as it is.
     */
    private var callSession: MeetingSession? = null

    fun getCallInfo(): CallInfo = callInfo

    fun getCallId(): String = callInfo.callId

    fun isIncoming(): Boolean = incoming

    /** The meeting the call joins, once there is one. */
    fun getCallSession(): MeetingSession? = callSession

    fun setCallSession(session: MeetingSession?) {
        callSession = session
    }

    /** The user's display name, when [useRemoteUser] and the user has one. */
    protected fun getUserName(user: VideoChatUser?, useRemoteUser: Boolean): String? =
        if (useRemoteUser) user?.displayName?.takeIf { it.isNotEmpty() } else null

    /**
     * The caller's avatar for the call UI: its address as UTF-8 bytes (the UI loads it), or null for
     * the default avatar.
     */
    protected fun getAvatarBytes(user: VideoChatUser?, useDefaultAvatar: Boolean): ByteArray? =
        if (useDefaultAvatar) null else user?.avatarUrl?.takeIf { it.isNotEmpty() }?.toByteArray(Charsets.UTF_8)

    /** Builds the call in [callState] and reports it; the callback gets the call UI's result. */
    fun report(
        callState: VoipCallState,
        useCallerFallback: Boolean,
        showBanner: Boolean,
        enableVideo: Boolean,
        callback: ResultCallback
    ) {
        // The call is built with the same incoming flag that the report then branches on, so the
        // built call and the kind of report always match.
        val call = buildVoipCall(incoming, useCallerFallback, callState, showBanner)
        if (incoming) {
            reportIncomingCall(call, enableVideo, callback)
        } else {
            reportOutgoingCall(call, enableVideo, callback)
        }
    }

    /**
     * isSpeakerOn true reports the speaker as the audio route; the callback receives the UI's
     * result code.
     */
    abstract fun reportAudioRouteEvent(isSpeakerOn: Boolean, callback: ResultCallback)

    abstract fun reportCallMuteEvent(isMuted: Boolean, callback: ResultCallback)

    /**
     * Reports the call moving to callState, for example to ACTIVE (value 3) or to DISCONNECTED
     * (value 5).
     */
    abstract fun reportCallStateChange(
        callState: VoipCallState,
        callback: ResultCallback,
        enableVideo: Boolean,
        useCallerFallback: Boolean
    )

    protected abstract fun buildVoipCall(
        incoming: Boolean,
        useCallerFallback: Boolean,
        callState: VoipCallState,
        showBanner: Boolean
    ): T

    protected abstract fun reportIncomingCall(call: T, enableVideo: Boolean, callback: ResultCallback)

    protected abstract fun reportOutgoingCall(call: T, enableVideo: Boolean, callback: ResultCallback)
}
