/*
 * Declares a process monitor that reports foreground state, the top activity, the process name and
 * its ActivityTracker. It also notifies registered listeners with ProcessState snapshots when the
 * process moves to the foreground or background.
 */
package process.lifecycle

import android.app.Activity

interface ProcessMonitor {


    fun isForeground(): Boolean


    fun getTopActivity(): Activity?


    fun getActivityTracker(): ActivityTracker


    fun getProcessName(): String


    fun addStateListener(listener: ProcessStateListener)





    interface ProcessStateListener {

        fun onForeground(processState: ProcessState)


        fun onBackground(processState: ProcessState)
    }



    /**
     * Immutable snapshot of the process. Equality covers all four fields, including timestamp, so
     * two snapshots of the same state taken at different times are unequal.
     */
    class ProcessState(
        val processName: String,
        val isForeground: Boolean,
        val timestamp: Long,
        val topActivity: Activity?
    ) {


        /**
         * Shows only the top activity's simple class name, or "null" when there is none, while
         * toString uses the activity's own toString.
         */
        fun describe(): String {
            return "processName=" + processName + ", isForeground=" + isForeground + ", topActivity=" +
                    topActivity?.javaClass?.simpleName + ", timestamp=" + timestamp
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProcessState) return false

            if (processName != other.processName) return false
            if (isForeground != other.isForeground) return false
            if (timestamp != other.timestamp) return false
            if (topActivity != other.topActivity) return false

            return true
        }

        override fun hashCode(): Int {
            var result = processName.hashCode()
            result = 31 * result + isForeground.hashCode()
            result = 31 * result + timestamp.hashCode()
            // A null topActivity contributes 0, which is consistent with equals treating two nulls
            // as equal.
            result = 31 * result + (topActivity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ProcessState(name=" +
                    processName + ", isForeground=" + isForeground + ", timestamp=" + timestamp + ", topActivity=" + topActivity + ")"
        }
    }
}
