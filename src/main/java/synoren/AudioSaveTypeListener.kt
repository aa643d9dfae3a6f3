/*
 * Single-method listener handed an MmAudioSaveType. HardwareDeviceManager.setAudioSaveTypeListener
 * registers it, or clears it with null.
 */
package synoren

import com.ss.android.lark.vc.api.MmAudioSaveType

interface AudioSaveTypeListener {
    fun onSaveType(saveType: MmAudioSaveType)
}
