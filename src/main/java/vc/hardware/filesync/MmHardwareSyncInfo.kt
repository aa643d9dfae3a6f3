/*
 * An immutable snapshot of a device's sync state, whose defaults describe an unknown, empty sync;
 * both helpers test status alone and ignore subStatus.
 */
package vc.hardware.filesync

import com.ss.android.lark.vc.hardware.sync.MmHardwareSyncStatus
import com.ss.android.lark.vc.hardware.sync.MmHardwareSyncSubStatus

/**
 * As a data class, equality and copy cover all twelve fields, so an updated snapshot is made with
 * copy.
 */
data class MmHardwareSyncInfo(
    val status: MmHardwareSyncStatus = MmHardwareSyncStatus.UNKNOWN,
    val subStatus: MmHardwareSyncSubStatus = MmHardwareSyncSubStatus.UNKNOWN,
    val totalFileCount: Int = 0,
    val syncFileIndex: Int = 0,
    val barProgress: Int = 0,
    val barCopiedCount: Int = 0,
    val barFinishedCount: Int = 0,
    val syncStartTimestamp: Long = 0L,
    val deviceId: String = "",
    val uuid: String = "",
    val deviceName: String? = null,
    val isRecording: Boolean? = null
) {

    fun isSyncing(): Boolean = status == MmHardwareSyncStatus.SYNCING

    fun isFinished(): Boolean = status == MmHardwareSyncStatus.FINISHED
}
