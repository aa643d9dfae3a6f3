/*
 * Reads the instance-list response into an InstanceListResult from its data field, while a null
 * body, a non-zero code or a thrown parse error gives null, with the error logged first.
 */
package permission.escape

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.escape.request.InstanceListResult
import com.google.gson.Gson
import log3.BearLogger
import org.json.JSONObject

class InstanceListParser: NetService.Request2<InstanceListResult> {
    companion object {
        private const val TAG = "CreateInstanceParser"
    }
    override fun parse(raw: String?): InstanceListResult? {
        if (raw == null) return null
        return try {
            val json = JSONObject(raw)
            // optInt returns 0 when code is absent, so a body without it is parsed as success.
            if (json.optInt("code") == 0) {
                Gson().fromJson(json.optString("data"), InstanceListResult::class.java)
            } else {
                null
            }
        } catch (e: Throwable) {
            BearLogger.errorThrowable(TAG, e)
            null
        }
    }
}
