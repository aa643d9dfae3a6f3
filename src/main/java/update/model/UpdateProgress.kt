/*
 * Carries an update's status code plus optional remaining time and progress, where -1 marks a
 * value that was not supplied.
 */
package update.model

import com.ss.android.encryption.upgrade.transfer.model.UpdateStatus

/**
 * 更新进度
 */
data class UpdateProgress(@UpdateStatus val status: Int,
                          /** 剩余时间,默认为-1  */
                          val remainingTime: Long = -1,
                          /** 进度,默认为-1  */
                          val progress: Int = -1) {

    /**
     * Prints all three fields on one line, such as "status: 1, remainingTime: -1, progress: 40".
     */
    override fun toString(): String {
        return "status: $status, remainingTime: $remainingTime, progress: $progress"
    }
}
