/*
 * Declares the callback that a friend-request button triggers, plus the context that
 * ContextProvider supplies.
 */
package profile.friendrequest

import com.ss.android.lark.mail.impl.sydevan.ContextProvider

interface FriendRequestAction: ContextProvider {

    fun sendRequest()
}
