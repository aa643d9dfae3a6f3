/*
 * A contract for driving hardware file sync: callers register HardwareFileSyncCallback listeners,
 * read the current MmHardwareSyncInfo and task list, and pause, resume, close, cancel or stop
 * transfers.
 */
package vc.hardware.filesync

import android.app.Activity
import com.ss.android.lark.vc.hardware.sync.HardwareCloseWiFiSyncReason

interface HardwareSyncController {

    fun attachActivity(activity: Activity)

    fun getMmHardwareSyncInfo(): MmHardwareSyncInfo

    fun pauseBluetoothFileTransferForCallRecording()

    fun resumePendingBluetoothFileTransfer()

    fun getMmHardwareFileSyncList(): List<HardwareFileSyncTask>

    fun registerHardwareFileSyncCallback(callback: HardwareFileSyncCallback)

    /**
     * Takes the same callback instance that was earlier given to registerHardwareFileSyncCallback.
     */
    fun unregisterHardwareFileSyncCallback(callback: HardwareFileSyncCallback)

    fun closeWifiSync(reason: HardwareCloseWiFiSyncReason)

    fun isBluetoothTransferring(): Boolean

    fun isSyncRunning(): Boolean

    fun cancelSyncByDevice(uuid: String)

    fun onUserOffline()

    fun stopHardwareSync()

    fun wifiSyncFgEnabled(): Boolean

    /**
     * The block is a Kotlin lambda that takes no arguments and returns nothing.
     */
    fun runWhenSyncReady(runnable: () -> Unit)
}
