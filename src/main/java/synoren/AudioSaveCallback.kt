/*
 * Callback for an audio save that reports its start, an integer error code, or a changed
 * MmAudioSaveType.
 */
package synoren

import com.ss.android.lark.vc.api.MmAudioSaveType

interface AudioSaveCallback {
    fun onError(code: Int)
    fun onSaveTypeChanged(saveType: MmAudioSaveType)
    fun onStart()
}
