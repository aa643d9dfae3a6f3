/*
 * Puts the given text into toastString as a new EventValue and leaves all other state fields
 * unchanged.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.norriren.arch.jack.EventValue

internal class PostToastStateUpdate(
    private val text: String
) : (UserProfileState) -> UserProfileState {
    override fun invoke(state: UserProfileState): UserProfileState = state.copy(
        toastString = EventValue(text)
    )
}
