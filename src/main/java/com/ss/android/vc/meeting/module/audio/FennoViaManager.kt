/*
 * Answers whether a Bluetooth or wired headset is connected by scanning the system's current audio
 * outputs on each read, with nothing cached.
 */
package com.ss.android.vc.meeting.module.audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.norriren.framework.utils.ApplicationHolder

/** The meeting's audio output: whether a Bluetooth or a wired headset is connected, from the system's audio devices. */
class FennoViaManager private constructor() {
    /**
     * Looked up again on every access; with no application or no audio service it is null, and
     * both checks read false.
     */
    private val audioManager: AudioManager?
        get() = ApplicationHolder.getApplication()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * True when any output's type is one of the given types; for example, one TYPE_BLUETOOTH_A2DP
     * output makes isBluetoothOn true.
     */
    private fun hasOutput(vararg types: Int): Boolean =
        audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.any { it.type in types } ?: false

    val isBluetoothOn: Boolean
        get() = hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)

    val isHeadPhoneOn: Boolean
        get() = hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET)

    companion object {
        private val instance = FennoViaManager()

        @JvmStatic
        fun getInstance(): FennoViaManager = instance
    }
}
