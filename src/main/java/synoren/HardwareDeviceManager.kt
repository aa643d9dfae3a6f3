/*
 * Contract for managing one hardware device. It is set up with a Context and covers binding and
 * unbinding, connecting, reading and changing the audio save type, and OTA status, confirmation
 * and upgrade, which take a FragmentManager. Results reach the caller through ResultCallback2,
 * AudioSaveCallback, AudioSaveTypeListener and OtaStatusListener. Both listener setters accept
 * null.
 */
package synoren

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.ss.android.lark.vc.api.MmAudioSaveType
import com.ss.android.lark.vc.hardware.HardwareDeviceUnbindState

/**
 * 硬件设备管理
 */
interface HardwareDeviceManager {
    fun init(context: Context)
    fun getAudioSaveType(): MmAudioSaveType
    fun startOtaUpgrade(fragmentManager: FragmentManager)
    fun setAudioSaveTypeListener(listener: AudioSaveTypeListener?)
    fun unbindDevice(callback: String)
    fun setOtaListener(listener: OtaStatusListener?)
    fun dismissDialogs()
    fun isOtaSupported(needCheckTsn: Boolean): Boolean
    fun tryShowOtaUpgradeConfirmDialog(fragmentManager: FragmentManager)
    fun saveAudio(targetType: MmAudioSaveType, callback: AudioSaveCallback?)
    /**
     * The session is typed Any?, so callers get no static type for it and must allow for null.
     */
    fun getSession(): Any?
    fun getOtaStatus(): HardwareDeviceOtaStatus
    fun setCallback(callback: ResultCallback2)
    fun bindDevice(deviceId: String, callback: ResultCallback2)
    fun resetOta()
    fun connect(needInit: Boolean, autoConnectToastDisabled: Boolean, callback: ResultCallback2)
    fun getUnbindState(): HardwareDeviceUnbindState
    fun showOtaInfo(context: Context)
}
