/*
 * Holds the role and two possible callers, all null until set, and computes caller on each read. A
 * group participant always gets multiCaller. Any other role, or a null role, gets
 * singleCallerUser, falling back to multiCaller when that is null.
 */
package app.fragment.presenter

import com.ss.android.vc.net.service.VideoChatUser
import com.ss.android.vc.net.service.VideoChatUserRole

/** Who rings this user in a meeting session: the caller of a one-to-one call or the inviter to a group meeting, and this user's part. */
class CallerInfo {
    var currentUserRole: VideoChatUserRole? = null
    var singleCallerUser: VideoChatUser? = null
    var multiCaller: VideoChatUser? = null

    /** The one who rings: the call's caller, else the inviter. */
    val caller: VideoChatUser?
        get() = if (currentUserRole == VideoChatUserRole.GROUP_PARTICIPANT) multiCaller else singleCallerUser ?: multiCaller
}
