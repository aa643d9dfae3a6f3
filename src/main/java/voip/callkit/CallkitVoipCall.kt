/*
 * Adapts a call described by CallInfo to the CallKitManager service, keyed by getCallId().
 * buildVoipCall turns the call info into a VoipCall record. The report methods hand such a record,
 * or later audio route, mute and state changes, to the manager. Display name and avatar come
 * either from the call's session and owner IDs or from a remote user fetched through
 * CallDataHelper, chosen by the preview flag and the caller-fallback request. Route, mute and
 * state reports always answer their callback with 0, while incoming and outgoing reports pass on
 * the manager's own result.
 */
package voip.callkit

import callkit.CallInfo
import callkit2.CallDataHelper
import com.norriren.framework.utils.ApplicationHolder
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.module.audio.FennoViaManager
import com.ss.android.vc.meeting.module.multi.CallkitRouterActivity
import com.ss.android.vc.meeting.module.offlineringing.callkit.CallType
import com.ss.android.vc.meeting.module.offlineringing.callkit.call.base.AbsVoipCall
import com.ss.android.vc.meeting.module.offlineringing.callkit.call.base.ResultCallback
import com.ss.android.vc.meeting.module.offlineringing.callkit.call.common.VoipCallState
import com.ss.android.vc.net.service.VideoChatUser
import com.ss.vc.base.platform.impl.Logger
import com.dalromex.service.CallKitManager
import com.dalromex.service.VoipCall

class CallkitVoipCall(callInfo: CallInfo, incoming: Boolean) : AbsVoipCall<VoipCall>(callInfo, incoming) {

    /**
     * Picks the text shown for the call. Preview calls use the remote user's name when the third
     * flag is set, otherwise the session ID, then the owner ID. Other calls use the remote user's
     * name when the second flag is set, otherwise the owner ID. A null name or ID along the way
     * ends in the no-title string resource.
     */
    private fun getDisplayName(
        vcUser: VideoChatUser?, useRemoteUser: Boolean, useCallerFallback: Boolean
    ): String {
        return if (getCallInfo().isPreview) {
            if (useCallerFallback) {
                getUserName(vcUser, true) ?: VcCommonUtils.getString(R.string.View_G_ServerNoTitle)
            } else {
                getCallInfo().sessionId ?: getCallInfo().ownerId ?: VcCommonUtils.getString(R.string.View_G_ServerNoTitle)
            }
        } else if (useRemoteUser) {
            getUserName(vcUser, true) ?: VcCommonUtils.getString(R.string.View_G_ServerNoTitle)
        } else {
            getCallInfo().ownerId ?: VcCommonUtils.getString(R.string.View_G_ServerNoTitle)
        }
    }

    // A meeting without any title falls back to the remote caller's name.
    private fun isTitleEmpty(): Boolean {
        // True only for preview calls whose session and owner IDs are both null or empty;
        // non-preview calls never count as untitled.
        return if (getCallInfo().isPreview) {
            getCallInfo().sessionId.isNullOrEmpty() && getCallInfo().ownerId.isNullOrEmpty()
        } else {
            false
        }
    }

    override fun reportAudioRouteEvent(isSpeakerOn: Boolean, callback: ResultCallback) {
        Logger.t(TAG, "[reportAudioRouteEvent]", "isMuted: $isSpeakerOn")
        // Starting values are 1 with the speaker on and 8 otherwise, with device route 9. A
        // connected Bluetooth device or headset overrides both, so speaker on plus Bluetooth
        // reports 2 and 11.
        var audioRoute = if (isSpeakerOn) 1 else 8
        var deviceRoute = 9

        // Bluetooth takes precedence over a wired headset.
        val bluetoothOn = FennoViaManager.getInstance().isBluetoothOn
        val headPhoneOn = FennoViaManager.getInstance().isHeadPhoneOn
        if (bluetoothOn) {
            audioRoute = 2
            deviceRoute = 11
        } else if (headPhoneOn) {
            audioRoute = 4
            deviceRoute = 13
        }

        CallKitManager.getInstance()
            .reportCallAudioRoute(getCallId(), audioRoute, deviceRoute)

        Logger.t(TAG, "[reportAudioRouteEvent]", "")
        // The manager's outcome is not checked; the callback gets 0 in every case.
        callback.onResult(0)
    }

    override fun reportCallMuteEvent(isMuted: Boolean, callback: ResultCallback) {
        Logger.t(TAG, "[reportCallMuteEvent]", "start")
        CallKitManager.getInstance().reportCallMute(getCallId(), isMuted)
        callback.onResult(0)
    }

    override fun reportCallStateChange(
        callState: VoipCallState,
        callback: ResultCallback,
        enableVideo: Boolean,
        useCallerFallback: Boolean
    ) {
        Logger.t(
            TAG,
            "[reportCallStateChange]",
            "start, callState: $callState, cameraMute:$enableVideo,"
                    + " useRemoteUser:$useCallerFallback"
        )
        // Only the state value is forwarded; the video and fallback flags appear solely in the
        // log.
        CallKitManager.getInstance().updateCallState(getCallId(), callState.value)
        callback.onResult(0)
    }

    override fun buildVoipCall(
        incoming: Boolean,
        useCallerFallback: Boolean,
        callState: VoipCallState,
        showBanner: Boolean
    ): VoipCall {
        Logger.t(
            TAG, "[buildVoipCall]",
            "incoming: $incoming, useRemoteUser: $useCallerFallback," +
                    " callState: $callState, showBanner: $showBanner, callType: ${getCallInfo().type}"
        )


        // Example: a non-preview call with useCallerFallback true gives needRemote true. A preview
        // call gives true only when both IDs are empty, whatever useCallerFallback says.
        val useFallback = isTitleEmpty()
        val needRemote = (useCallerFallback && !getCallInfo().isPreview) || useFallback
        val vcUser = if (needRemote) {
            CallDataHelper.getRemoteUser(getCallSession(), getCallInfo())
        } else {
            null
        }

        // The inverse of needRemote goes to getAvatarBytes, so it is true exactly when no remote
        // user was looked up.
        val useRemoteUser = !needRemote
        val caller = getAvatarBytes(vcUser, useRemoteUser)
        Logger.t(
            TAG,
            "[buildVoipCall]",
            "isMeeting=${getCallInfo().isPreview}, useCallerFallback=$useFallback, useDefaultAvatar=$useRemoteUser"
        )

        // A failed lookup is only logged; building continues with a null user.
        if (needRemote && vcUser == null) {
            Logger.i(TAG, "[buildCallInfo]", "FAILED getRemoteUser")
        }

        val call = VoipCall()
        call.callId = getCallId()
        call.audioRoute = if (incoming) 1 else 2
        call.callType = if (getCallInfo().type == CallType.VOICE) 0 else 1
        // The arguments cross over: useCallerFallback fills getDisplayName's second parameter and
        // the isTitleEmpty result fills its third. The resulting text goes into phoneNumber, and
        // the avatar bytes go into extraData.
        call.phoneNumber = getDisplayName(vcUser, useCallerFallback, useFallback)
        call.extraData = caller
        // The app's package name and the router activity's qualified class name go into serverId
        // and callerName.
        call.serverId = ApplicationHolder.getApplication().packageName
        call.callerName = CallkitRouterActivity::class.qualifiedName
        call.state = callState.value
        call.videoEnabled = getCallInfo().isPreview
        call.audioEnabled = showBanner

        return call
    }

    override fun reportIncomingCall(call: VoipCall, enableVideo: Boolean, callback: ResultCallback) {
        // Unlike the route, mute and state reports, this passes the manager's own result through
        // to the callback.
        val res = CallKitManager.getInstance().reportIncomingCall(call)

        Logger.t(
            TAG,
            "[reportIncomingCall]",
            "useRemoteUser: $enableVideo, report in coming: $res"
        )
        callback.onResult(res)
    }

    override fun reportOutgoingCall(call: VoipCall, enableVideo: Boolean, callback: ResultCallback) {
        Logger.t(TAG, "[reportOutGoingCall]", "start, useRemoteUser: $enableVideo")
        val res = CallKitManager.getInstance().reportOutgoingCall(call)
        // The callback fires before the result is logged.
        callback.onResult(res)
        Logger.t(
            TAG, "[reportOutGoingCall]",
            "useRemoteUser: $enableVideo, report out: $res"
        )
    }

    companion object {
        private const val TAG = "VCVoipCall"
    }
}
