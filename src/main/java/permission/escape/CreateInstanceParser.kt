/*
 * Turns the create-instance response body into a CreateInstanceResult read from its data field,
 * and returns null for a null body, a non-zero code or a parse failure, logging the failure.
 */
package permission.escape

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.escape.request.CreateInstanceResult
import com.google.gson.Gson
import log3.BearLogger
import org.json.JSONObject

class CreateInstanceParser: NetService.Request2<CreateInstanceResult> {
    companion object {
        private const val TAG = "CreateInstanceParser"
    }
    override fun parse(raw: String?): CreateInstanceResult? {
        if (raw == null) return null
        try {
            val json = JSONObject(raw)
            // optInt gives 0 when code is missing, so a body without code is read as success.
            if (json.optInt("code") == 0) {
                return Gson().fromJson(json.optString("data"), CreateInstanceResult::class.java)
            }
        } catch (e: Throwable) {
            BearLogger.errorThrowable(TAG, e)
        }
        return null
    }
}
