/*
 * Holds the share state in a LiveData, exposed read-only so that only setShareState changes it.
 */
package app.fragment.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.params3.ToggleParams

/** The meeting's share state as views observe it: each change of what is shared. */
class MeetingInfoModel {
    private val shareState = MutableLiveData<ToggleParams>()

    fun getShareStateLiveData(): LiveData<ToggleParams> = shareState

    /** A share started or stopped (set on the main thread). */
    fun setShareState(params: ToggleParams) {
        // Observers receive only the latest value, and a new observer gets it at once.
        shareState.value = params
    }
}
