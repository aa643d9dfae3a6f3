/*
 * Sends plugin-install monitoring events through MGCommon.reportMonitorEvent, with payloads built
 * by ZaltazaSafeUtils.safePut. The start report carries only a stage marker, while the result
 * report adds a success flag, a cost object and an error-message object.
 */
package zaltaza.install

import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaSafeUtils
import org.json.JSONObject

object ZaltazaInstallReporter {

    @JvmStatic
    fun reportInstallStart() {
        // Both reports use the event name "zaltaza_install_plugin", with the "stage" field telling
        // start from result.
        val stage = JSONObject()
        ZaltazaSafeUtils.safePut(stage, "stage", "start")

        // The start report has no cost or error data, so those two arguments are null.
        MGCommon.reportMonitorEvent("zaltaza_install_plugin", stage, null, null)
    }


    @JvmStatic
    fun reportInstallResult(success: Boolean, cost: Long, resultCode: Int, errMsg: String? = null) {
        val stage = JSONObject()
        ZaltazaSafeUtils.safePut(stage, "stage", "result")
        ZaltazaSafeUtils.safePut(stage, "success", success)

        // Cost and error message each go in their own JSON object, passed as separate arguments
        // rather than merged into stage.
        val costJson = JSONObject()
        ZaltazaSafeUtils.safePut(costJson, "cost", cost)

        val errJson = JSONObject()
        ZaltazaSafeUtils.safePut(errJson, "err_msg", errMsg)

        MGCommon.reportMonitorEvent("zaltaza_install_plugin", stage, costJson, errJson)
    }

}
