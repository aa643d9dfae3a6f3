/*
 * Listener that receives a device's connect status and record status together in one call, with
 * the device possibly null. It is also handed a HashMap of bind info keyed by String.
 */
package synoren

import com.ss.android.lark.vc.hardware.HardwareBindInfoData
import com.ss.android.vc.third_audio_device_sdk.base.BaseConnectStatus
import com.ss.android.vc.third_audio_device_sdk.base.BaseRecordStatus

interface DeviceStatusListener {

    /**
     * 设备状态更新回调
     */
    fun onDeviceStatusChanged(device: AudioDevice2?, connectStatus: BaseConnectStatus, recordStatus: BaseRecordStatus)

    /**
     * 硬件信息更新回调
     */
    fun onBindInfoUpdated(bindInfoMap: HashMap<String, HardwareBindInfoData>)
}
