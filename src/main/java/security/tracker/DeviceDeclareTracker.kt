/*
 * Builds analytics events for the device-declaration and no-access screens and sends every one
 * through sendEvent, which logs the name and parameters and then forwards them to Statistics.
 * Click events add a fixed target of "none". No-access events add a reason string mapped from a
 * NoPermissionType value.
 */
package security.tracker

import com.ss.android.lark.conditional.access.utils.NoPermissionType
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

object DeviceDeclareTracker {

    fun trackClick(click: String) {
        val params = JSONObject()
        try {
            params.put("click", click)
            params.put("target", "none")
        } catch (e: Exception) {
            ScsLogger.error("scs-tracker", "tracker exception:" + e.message)
        }
        // The event is still sent after a caught exception, carrying only the keys put before the
        // failure.
        sendEvent("scs_device_declare_click", params)
    }

    fun trackView() {
        sendEvent("scs_device_declare_view", null)
    }

    fun trackNoAccessClick(click: String, reason: Int) {
        val params = JSONObject()
        try {
            params.put("click", click)
            params.put("reason", reasonKey(reason))
            params.put("target", "none")
        } catch (e: Exception) {
            ScsLogger.error("scs-tracker", "tracker exception:" + e.message)
        }
        sendEvent("scs_no_access_click", params)
    }

    fun trackNoAccessView(reason: Int) {
        val params = JSONObject()
        try {
            params.put("reason", reasonKey(reason))
        } catch (e: Exception) {
            ScsLogger.error("scs-tracker", "tracker exception:" + e.message)
        }
        sendEvent("scs_no_access_view", params)
    }

    /**
     * Any reason value not listed maps to an empty string, which is still sent as the reason; for
     * example, the DEVICE_STATE value gives "device_status".
     */
    private fun reasonKey(reason: Int): String {
        return when {
            reason == NoPermissionType.DEVICE_OWNER.getValue() -> "device_ownership"
            reason == NoPermissionType.DEVICE_STATE.getValue() -> "device_status"
            reason == NoPermissionType.MFA.getValue() -> "multi_factor"
            reason == NoPermissionType.NETWORK.getValue() -> "web_environment"
            else -> ""
        }
    }

    fun sendEvent(eventName: String?, params: JSONObject?) {
        ScsLogger.info("scs-tracker", "eventName: $eventName, params: $params")
        // A null name is logged but not reported.
        if (eventName != null) {
            Statistics.sendEvent(eventName, params)
        }
    }
}
