/*
 * Describes one batch of files to sync along with its scheduling, retry and progress state, and
 * hands every constructor value, but not totalSize, to ParamsBase through getObjects.
 */
package vc.hardware.filesync

import com.ss.android.lark.vc.hardware.sync.Status
import device.transfer.FileTransferInfo
import params.ParamsBase

class HardwareFileSyncTask(
    val files: ArrayList<FileTransferInfo>,
    val name: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val priority: Int = -1,
    val tag: String = "",
    val isUrgent: Boolean = false,
    var retryCount: Int = -1,
    var progress: Int = 0,
    var status: Status = Status.UNKNOWN
) : ParamsBase() {

    /**
     * Summed once from each file's duration at construction, so it is not recomputed if the
     * mutable files list later changes.
     */
    val totalSize: Long = files.sumOf { it.duration }.toLong()

    override fun getObjects(): Array<Any?> {
        return arrayOf(
            files,
            name,
            startTime,
            endTime,
            priority,
            tag,
            isUrgent,
            retryCount,
            progress,
            status
        )
    }
}
