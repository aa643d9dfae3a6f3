/*
 * Turns a workbench-status JSON response into a WorkBenchStatus by reading the boolean isAdded
 * from its data object; malformed, null or data-less input is logged or mapped to a fallback
 * instead of throwing.
 */
package renvilix

import com.bytedance.ee.bear.bitable.workbench.WorkBenchStatus
import com.bytedance.ee.bear.contract.NetService
import log3.BearLogger
import org.json.JSONObject

class WorkbenchStatusParser : NetService.NetResult<WorkBenchStatus> {
    override fun parse(str: String?): WorkBenchStatus {
        try {
            if (str != null) {
                val data = JSONObject(str).optJSONObject("data")
                if (data != null) {
                    return WorkBenchStatus(data.optBoolean("isAdded"))
                }
            }
        } catch (e: Exception) {
            BearLogger.errorTagged(WorkbenchConstants.logTag, "get error while parse result ... ${e.message}")
        }
        // A null body yields the no-argument WorkBenchStatus, while parse errors or a missing data
        // object fall through to an explicit false.
        if (str == null) {
            BearLogger.errorTagged(WorkbenchConstants.logTag, "get bench status return null json")
            return WorkBenchStatus()
        }
        return WorkBenchStatus(false)
    }

}
