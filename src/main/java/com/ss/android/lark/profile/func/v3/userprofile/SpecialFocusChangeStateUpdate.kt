/*
 * Handles a special-focus push for the shown profile. It logs the added and removed chatters, then
 * tells the view model whether this profile's chatter became focused or unfocused. The state
 * itself is returned unchanged.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.bytedance.lark.pb.contact.v1.PushFocusChatter
import com.ss.android.lark.log.Log
import loglocation.LogLocation

internal class SpecialFocusChangeStateUpdate(
    private val pushFocusChatter: PushFocusChatter,
    private val viewModel: UserProfileViewModel
) : (UserProfileState) -> UserProfileState {
    override fun invoke(state: UserProfileState): UserProfileState {
        // Tags the source location of the following log line.
        LogLocation.mark("modules/biz/core/profile/", "UserProfileViewModel\$onSpecialFocusChange\$1", "464")
        Log.i(
            "UserProfileViewModel",
            "Special focus changed: " +
                    "(add_chatters: ${pushFocusChatter.add_chatters?.map {
                        it.id
                    }}" + ", remove_chatters: ${pushFocusChatter.delete_chatter_ids})"
        )
        // Adds are checked first, so a chatter in both lists ends up marked as focused.
        if (pushFocusChatter.add_chatters.any { it.id == state.chatterId }) {
            viewModel.updateSpecialFocusState(true)
        } else {
            // Removal ids are compared through toString() against the string chatterId; if neither
            // list matches, nothing is updated.
            if (pushFocusChatter.delete_chatter_ids.any {
                    it.toString() == state.chatterId
                }) {
                viewModel.updateSpecialFocusState(false)
            }
        }
        // Any change goes through updateSpecialFocusState rather than through the returned state.
        return state
    }
}
