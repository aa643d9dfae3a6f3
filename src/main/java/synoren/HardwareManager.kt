/*
 * Contract for scanning for audio devices, connecting to them and tracking them. Scans and
 * connects take an Activity and report through ScanCallback2. Connect and record status use the
 * same types that DeviceStatusListener receives, and those listeners are added and removed by
 * reference. Bind info is returned as a HashMap keyed by String, or fetched for a list of device
 * ids through IGetDataCallback.
 */
package synoren

import android.app.Activity
import android.os.Looper

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.vc.hardware.HardwareBindInfo
import com.ss.android.lark.vc.hardware.HardwareBindInfoData
import com.ss.android.lark.vc.hardware.HardwareTargetConnectPurpose
import com.ss.android.vc.third_audio_device_sdk.base.BaseConnectStatus
import com.ss.android.vc.third_audio_device_sdk.base.BaseRecordStatus

import device.transfer.ConnectConfig

interface HardwareManager {

    fun isScanning(): Boolean
    fun startScanWithActivity(activity: Activity, needInit: Boolean)
    fun addStateListener(listener: DeviceStatusListener)
    fun isConnected(): Boolean
    fun getBindInfoMap(): HashMap<String, HardwareBindInfoData>
    fun connectDevice(deviceId: String, activity: Activity, callback: ScanCallback2, action: () -> Unit)
    /**
     * config defaults to null. Under Kotlin rules, implementations inherit this default and may
     * not redeclare it.
     */
    fun tryPassiveScanAndConnect(activity: Activity, config: ConnectConfig? = null)
    fun getRecentConnectDevice(callback: IGetDataCallback<String>)
    fun checkBluetoothEnabled(callback: IGetDataCallback<Boolean>)
    fun setMuted(muted: Boolean)
    fun isAvailable(): Boolean
    fun onUserOffline()
    fun getCurrentDevice(): AudioDevice2?
    fun scanDevices(activity: Activity, needInit: Boolean, callback: ScanCallback2, needScan: Boolean)
    fun showTestActivity()
    fun isBound(deviceId: String): Boolean
    fun cancelConnect()
    fun setScanCallback(callback: ScanCallback2)
    /**
     * needInit defaults to true, config to null and purpose to
     * HardwareTargetConnectPurpose.DEFAULT. Overrides must omit these defaults, so a call that
     * leaves them out gets these same values whichever implementation runs.
     */
    fun tryConnectTargetDevice(
        activity: Activity,
        deviceId: String,
        callback: ScanCallback2,
        needInit: Boolean = true,
        config: ConnectConfig? = null,
        purpose: HardwareTargetConnectPurpose = HardwareTargetConnectPurpose.DEFAULT
    )

    fun getLifecycleListener(): LifecycleCallback
    fun stopScan()
    fun updateDeviceState(device: AudioDevice2?, connectStatus: BaseConnectStatus, recordStatus: BaseRecordStatus, isScanning: Boolean)
    fun getLooper2(): Looper?
    fun resetState()
    fun removeStateListener(listener: DeviceStatusListener)
    fun isAudioPlaying(): Boolean
    fun isRecording(): Boolean
    fun isSpeakerOn(): Boolean
    fun clearDevices()
    fun fetchBindInfos(deviceIds: ArrayList<String>, callback: IGetDataCallback<Map<String, HardwareBindInfo>>)
}
