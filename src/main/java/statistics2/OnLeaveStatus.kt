/*
 * Sends a fixed statistics event when an on-leave status is deleted.
 */
package statistics2

import base.params.ParamsHolder
import com.ss.android.lark.statistics.Statistics

class OnLeaveStatus : ParamsHolder() {
    /**
     * The named companion lets callers invoke reportDelete without an instance.
     */
    companion object Reporter {
        fun reportDelete() {
            Statistics.sendEvent("delete_onleave_status")
        }
    }
}
