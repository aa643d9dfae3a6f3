/*
 * Scanner contract: start a scan with auto-connect and search flags, connect one device, register
 * DeviceListener instances, and stop or release. Both callbacks are typed Any?.
 */
package synoren

interface ScanManager {
    fun startConnect(audioDevice: AudioDevice2, callback: Any?)
    fun addListener(listener: DeviceListener)
    fun removeListener(listener: DeviceListener)
    fun release(disconnect: Boolean)
    fun stopScan()
    fun startScan(enableAutoConnect: Boolean, enableSearch: Boolean, callback: Any?)
}
