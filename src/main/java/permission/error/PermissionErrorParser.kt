/*
 * Reads the url field from a server error's JSON body, and returns an empty string for any other
 * error, a missing url or a parse failure.
 */
package permission.error

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.export.ui.model.TnsBlockResult
import com.google.gson.Gson
import log3.BearLogger

object PermissionErrorParser {

    @JvmStatic
    fun extractBlockedUrl(e: Throwable): String {
        var url = ""
        try {
            if (e is NetService.ServerErrorException) {
                val json = e.json
                // A malformed body throws here and is logged below, so url stays empty.
                val result = Gson().fromJson(json, TnsBlockResult::class.java)
                result.url?.let { url = it }
            }
        } catch (ee: Throwable) {
            BearLogger.errorThrowable("PermissionErrorCode", ee)
        }
        return url
    }
}
