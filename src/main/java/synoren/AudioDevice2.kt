/*
 * Contract for one audio device: it exposes its id, name, address, color, bonding and OTA
 * capability, and a connected flag that callers set from outside. It can connect through a dialog
 * that takes an Activity and a nullable ConnectConfig, or connect directly and report the result
 * through ResultCallback2.
 */
package synoren

import android.app.Activity

import audiobase.BaseAudioDevice
import com.ss.android.vc.third_audio_device_sdk.base.BaseAudioDeviceColor
import device.transfer.ConnectConfig

interface AudioDevice2 : BaseAudioDevice {

    fun showConnectDialog(activity: Activity, needInit: Boolean, config: ConnectConfig?, callback: ActionCallback?)
    fun release()
    fun getDeviceId(): String
    fun setConnected(isConnected: Boolean)
    fun isConnected(): Boolean
    fun isOtaCapable(): Boolean
    fun getName(): String
    fun getAddress(): String
    fun getColor(): BaseAudioDeviceColor
    fun isBonded(): Boolean
    fun connect(autoConnectToastDisabled:Boolean, callback: ResultCallback2)
}
