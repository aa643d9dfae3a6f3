/*
 * Implements FriendRequestAction for a profile by passing the stored context, card user id and
 * card source to UserProfileViewModel.onCreateNameCard.
 */
package profile.friendrequest

import android.content.Context
import com.ss.android.lark.mail.impl.sydevan.UserProfileViewModel

class ProfileFriendRequest(private val context: Context, private val viewModel: UserProfileViewModel,
                           private var cardUserId: String?, private var cardSource: String?) : FriendRequestAction {

    override fun getContext(): Context {
        return context
    }

    override fun sendRequest() {
        // The id and source may be null and are passed on unchanged.
        viewModel.onCreateNameCard(context, cardUserId, cardSource)
    }

    companion object
}
