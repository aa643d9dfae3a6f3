/*
 * Builds the profile state after a load result arrives and decides whether the profile counts as
 * empty. It then passes the finished state to the view model and returns it.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.norriren.arch.jack.AsrStreamSentenceCallback
import com.norriren.arch.jack.EventValue
import profiledata.UserProfileData
import result.ResultWrapper

internal class LocalDataEmptyStateUpdate(
    private val response: ResultWrapper.Success<UserProfileData>,
    private val viewModel: UserProfileViewModel,
    private val isFromNet: Boolean
) : (UserProfileState) -> UserProfileState {
    override fun invoke(state: UserProfileState): UserProfileState {
        // && binds tighter than ||, so dataEmpty is true when net info is empty, or when local
        // info is empty and no net load has happened yet; local empty after a net load with data
        // gives false.
        val result = state.copy(
            viewCommonData = AsrStreamSentenceCallback(response.data),
            disableJoinButton = false,
            dataEmpty = viewModel.localInfoDataEmpty && !viewModel.isLoadedFormNet || viewModel.netInfoDataEmpty,
            statusState = viewModel.getUserStatusSpanResultAfterLoad(state, response.data, isFromNet),
            finishEvent = EventValue(isFromNet),
            isFromNet = isFromNet
        )
        // The view model receives the computed state, so it sees the new dataEmpty and status.
        viewModel.setManageData(result, isFromNet)
        return result
    }
}
