/*
 * Holds the profile page's state in a MutableStateFlow seeded with the chatter id from the bundle,
 * and exposes it read-only. loadProfile reads the local copy and then the server in one coroutine.
 * onLoaded handles each result: it records per-source failed and empty flags and picks a
 * state-update object by whether the fields are empty. Section tabs, toasts, settings results and
 * focus pushes are also turned into update objects. Those objects receive this view model, so they
 * can call back into it.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.lark.pb.contact.v1.PushFocusChatter
import com.norriren.arch.jack.EventValue
import com.ss.android.lark.profile.func.profile_setting.ProfileSettingFinishResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profiledata.UserProfileData
import result.ResultWrapper

/**
 * A user's profile page: loads the profile (the local copy first, then the server), keeps the
 * page's [state] and takes the pushes and results that change it. Each change is a state update
 * ((UserProfileState) -> UserProfileState) applied by [setState].
 */
class UserProfileViewModel(bundle: Bundle?, val model: UserProfileModel) : ViewModel() {
    /**
     * A missing bundle or extra gives an empty chatter id, which is then passed to the model as it
     * is.
     */
    private val mutableState = MutableStateFlow(UserProfileState(chatterId = bundle?.getString(KEY_CHATTER_ID).orEmpty()))
    val state: StateFlow<UserProfileState> = mutableState.asStateFlow()

    /**
     * Null until that source's load returns; dataFailed is set only when both this flag and
     * getNetDataFailed are true.
     */
    var getLocalDataFailed: Boolean? = null
        private set
    var getNetDataFailed: Boolean? = null
        private set
    var localInfoDataEmpty = false
        private set
    var netInfoDataEmpty = false
        private set
    /**
     * Set true by the first successful server load and never reset.
     */
    var isLoadedFormNet = false
        private set

    fun setState(update: (UserProfileState) -> UserProfileState) {
        // update applies the function atomically and may run it again under contention, so an
        // update function can run more than once.
        mutableState.update(update)
    }

    fun withState(action: (UserProfileState) -> Unit) {
        // Reads the current value without changing it; an action that needs a change must call
        // setState itself.
        action(mutableState.value)
    }

    fun loadProfile() {
        viewModelScope.launch {
            // The server load starts only after the local one returns, so the local result is
            // applied first.
            onLoaded(model.loadLocalProfile(mutableState.value.chatterId), false)
            loadFromNet()
        }
    }

    fun loadProfileFromNet() {
        viewModelScope.launch { loadFromNet() }
    }

    private suspend fun loadFromNet() {
        onLoaded(model.loadNetProfile(mutableState.value.chatterId), true)
    }

    private fun onLoaded(result: ResultWrapper<UserProfileData>, isFromNet: Boolean) {
        when (result) {
            is ResultWrapper.Success -> {
                // A profile with no fields counts as empty.
                val empty = result.data.fields.isEmpty()
                if (isFromNet) {
                    isLoadedFormNet = true
                    getNetDataFailed = false
                    netInfoDataEmpty = empty
                } else {
                    getLocalDataFailed = false
                    localInfoDataEmpty = empty
                }
                // The choice depends only on emptiness, whatever the source; isFromNet goes along
                // to the update object.
                setState(if (empty) LocalDataEmptyStateUpdate(result, this, isFromNet) else DataFailedStateUpdate(result, this, isFromNet))
                // Applied as a second update, so isBlocked follows the most recently loaded
                // profile.
                setState { it.copy(isBlocked = result.data.isBlocked) }
            }
            is ResultWrapper.Failure -> {
                if (isFromNet) getNetDataFailed = true else getLocalDataFailed = true
                setState {
                    // dataFailed needs both flags true; for example, a local failure with
                    // getNetDataFailed still null or false leaves it false. finishEvent tells
                    // which load ended.
                    it.copy(dataFailed = getLocalDataFailed == true && getNetDataFailed == true, finishEvent = EventValue(isFromNet), isFromNet = isFromNet)
                }
            }
        }
    }

    /** The status text to show after a load: the loaded one, else (local load only) the one shown. */
    fun getUserStatusSpanResultAfterLoad(state: UserProfileState, data: UserProfileData, isFromNet: Boolean): String? =
        data.statusText ?: if (isFromNet) null else state.statusState

    /**
     * Takes a state loaded from the server: fetches the managers of the departments its profile
     * administers (after the update that hands the state in has been applied).
     */
    fun setManageData(state: UserProfileState, isFromNet: Boolean) {
        // Returns at once when no profile is loaded.
        val data = state.viewCommonData?.value ?: return
        val administered = data.fields.filter { it.key == ADMINISTER_DEPARTMENT }
        // Only server-loaded states that have at least one administered-department field start the
        // fetch.
        if (isFromNet && administered.isNotEmpty()) {
            // Runs on Main; the loaded managers are applied through
            // PrefetchManagedDepartmentManagersStateUpdate.
            viewModelScope.launch(Dispatchers.Main) {
                setState(PrefetchManagedDepartmentManagersStateUpdate(ManagedDepartmentManagersLoader(this@UserProfileViewModel, administered).load()))
            }
        }
    }

    fun pullSectionClusterTab() {
        viewModelScope.launch {
            // A failure clears the section tabs instead of keeping the old ones.
            when (val result = model.getSectionPieces(mutableState.value.chatterId)) {
                is ResultWrapper.Success -> setState(PullSectionClusterTabStateUpdate(result.data))
                is ResultWrapper.Failure -> setState(ClearSectionClusterTabStateUpdate)
            }
        }
    }

    fun postToast(text: String) {
        setState(PostToastStateUpdate(text))
    }

    fun onSettingFinished(result: ProfileSettingFinishResult) {
        // Uses withState: SettingResultStateUpdate is handed the current state and this view
        // model, and must make any change through the view model.
        withState(SettingResultStateUpdate(result, this))
    }

    fun onSpecialFocusChange(push: PushFocusChatter) {
        setState(SpecialFocusChangeStateUpdate(push, this))
    }

    fun updateSpecialFocusState(isSpecialFocus: Boolean) {
        setState { it.copy(isSpecialFocus = isSpecialFocus) }
    }

    companion object {
        const val KEY_CHATTER_ID = "chatter_id"
        /**
         * The field key that marks administered-department fields in setManageData.
         */
        const val ADMINISTER_DEPARTMENT = "B-ADMINISTER-DEPARTMENT"
    }
}
