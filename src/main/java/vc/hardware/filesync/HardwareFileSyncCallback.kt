/*
 * A listener for hardware file sync events where only onSyncInfoChanged must be implemented, each
 * other hook defaults to a no-op, and getSource defaults to HwSource.UNKNOWN.
 */
package vc.hardware.filesync

import com.ss.android.lark.vc.hardware.sync.HwSource

interface HardwareFileSyncCallback {

    fun onSyncStarted() = Unit

    fun onSyncInfoChanged(info: MmHardwareSyncInfo)

    fun onWifiSyncChanged(enable: Boolean) = Unit

    fun onFileSyncListChanged(taskList: List<HardwareFileSyncTask>) = Unit

    fun onFileProgress(fileName: String, progress: Int, status: Int) = Unit

    fun getSource(): HwSource = HwSource.UNKNOWN
}
