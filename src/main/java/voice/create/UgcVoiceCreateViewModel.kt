/*
 * Relays page status, speaker text visibility and a close-dialog signal from callers to observers
 * through three streams. Each public method posts its value to a private VersionedLiveData.
 * Observers read only the read-only LiveData views, so changes come through those methods.
 */
package voice.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import annie.livedata.VersionedLiveData
import com.valreria.utils.logger.FLogger
import com.valreria.voice_setting.voice.dialog.v2.UgcVoiceCreateFragment

// 音色生成Fragment共享viewModel，用于其他Fragment与之交互
class UgcVoiceCreateViewModel : ViewModel() {

    /**
     * Backing stream for page status, written only by updateUgcVoiceCreatePageStatus.
     */
    private val _ugcVoiceCreatePageStatus: VersionedLiveData<UgcVoiceCreateFragment.PageStatus> =
        VersionedLiveData()
    val ugcVoiceCreatePageStatus: LiveData<UgcVoiceCreateFragment.PageStatus> = _ugcVoiceCreatePageStatus

    private val _ugcVoiceCreateSpeakerTextVisibility: VersionedLiveData<Boolean> =
        VersionedLiveData()
    val ugcVoiceCreateSpeakerTextVisibility: LiveData<Boolean> = _ugcVoiceCreateSpeakerTextVisibility

    private val _closeUgcVoiceCreateDialog: VersionedLiveData<Boolean> =
        VersionedLiveData()
    val closeUgcVoiceCreateDialog: LiveData<Boolean> = _closeUgcVoiceCreateDialog

    /**
     * Logs the caller so each close request can be traced, then posts true; no code in this class
     * posts false.
     */
    fun closeUgcVoiceCreateDialog(caller: String) {
        FLogger.i(TAG, "[closeUgcVoiceCreateDialog] caller=$caller")
        _closeUgcVoiceCreateDialog.postValue(true)
    }

    fun updateUgcVoiceCreatePageStatus(pageStatus: UgcVoiceCreateFragment.PageStatus) {
        _ugcVoiceCreatePageStatus.postValue(pageStatus)
    }

    fun updateUgcVoiceCreateSpeakerTextVisibility(visible: Boolean) {
        _ugcVoiceCreateSpeakerTextVisibility.postValue(visible)
    }


    companion object {
        /**
         * Log tag used by closeUgcVoiceCreateDialog.
         */
        private const val TAG = "UgcVoiceCreateSharedViewModel"
    }
}
