package callkit

import com.ss.android.vc.meeting.module.offlineringing.callkit.CallType
import com.ss.android.vc.net.service.VideoChatUser

/**
 * A call that the system's call UI shows: its id and kind, whether it is a meeting ([isPreview]) with
 * its topic ([sessionId]) and owner, and the other party as the ringing notice named it.
 */
class CallInfo(
    val callId: String,
    val type: CallType,
    val isPreview: Boolean = false,
    val sessionId: String? = null,
    val ownerId: String? = null,
    val remoteUser: VideoChatUser? = null,
)
