/*
 * Builds the profile state after a load result arrives. It wraps the response data, recomputes the
 * status span and sets the failure flag, then passes the finished state to the view model before
 * returning it.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.norriren.arch.jack.AsrStreamSentenceCallback
import com.norriren.arch.jack.EventValue
import profiledata.UserProfileData
import result.ResultWrapper

internal class DataFailedStateUpdate(
    private val response: ResultWrapper.Success<UserProfileData>,
    private val viewModel: UserProfileViewModel,
    private val isFromNet: Boolean
) : (UserProfileState) -> UserProfileState {
    override fun invoke(state: UserProfileState): UserProfileState {
        // dataFailed is true only when both getLocalDataFailed and getNetDataFailed are exactly
        // true; a null or false flag on either side leaves it false.
        val result = state.copy(
            viewCommonData = AsrStreamSentenceCallback(response.data),
            dataFailed = viewModel.getLocalDataFailed == true && viewModel.getNetDataFailed == true,
            disableJoinButton = false,
            dataEmpty = false,
            statusState = viewModel.getUserStatusSpanResultAfterLoad(state, response.data, isFromNet),
            finishEvent = EventValue(isFromNet),
            isFromNet = isFromNet
        )
        // setManageData gets the new state, not the incoming one, so it sees the updated flags and
        // status.
        viewModel.setManageData(result, isFromNet)
        return result
    }
}
