/*
 * Listener for scan and connection events: start and stop, scan start and stop, and progress,
 * which may be null. It also gets state changes, updates of the device list, the selected device
 * and the ids of found devices.
 */
package synoren

import device.transfer.DeviceInfo2

interface DeviceListener {
    fun onStart()

    fun onStop()

    fun onProgress(progress: Int?, isScanning: Boolean)

    fun onScanStart()

    fun onScanStop()

    fun onConnected()

    fun onDisconnected()

    fun onStateChanged(state: DeviceInfo2?)

    fun onDevicesUpdated(devices: ArrayList<AudioDevice2>, isScanning: Boolean)

    fun onDeviceSelected(device: AudioDevice2)

    fun onDeviceFound(deviceId: String)
}
