/*
 * Decides whether a URL may call a named bridge API by running ordered checks and returning at the
 * first one that settles it. The blocklist check runs first, so a blocked API is refused even when
 * its name is in the no-auth list. After that, the no-auth list and the permitted list can allow
 * the call, internal handling can allow or block it, and anything still undecided is refused.
 */
package webapi.permission

import apiresult.AllowedResult
import apiresult.BlockedResult
import app.bridge20.BridgeApiNames
import app.callbacks2.Matcher2
import app.report7.ModuleLogger
import com.ss.android.lark.log.Log

class WebApiConfigChecker : Matcher2 {

    companion object {

        private const val TAG = "WebApiConfigChecker"

    }

    override fun matches(url: String, apiName: String): Boolean {
        // An empty url or apiName is only logged, not rejected; the checks below still run on the
        // empty values.
        if (url.isEmpty() || apiName.isEmpty()) {
            val message = "${url.isEmpty()},${apiName.isEmpty()}"
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "14")
            Log.i(TAG, message)
        }
        if (WebApiPreConfigManager.isApiBlocked(null, url, apiName)) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "20")
            Log.i(TAG, "$apiName blocked by app settings")
            return false
        }
        if (BridgeApiNames.apiNames.contains(apiName)) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "24")
            Log.i(TAG, "$apiName allowed by not need auth api list")
            return true
        }

        if (WebApiPreConfigManager.isApiPermitted(url, apiName)) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "28")
            Log.i(TAG, "$apiName ignore check permission")
            return true
        }
        // Internal handling runs only for names the manager reports as handled. A result that is
        // neither BlockedResult nor AllowedResult falls through to the refusal below.
        if (WebApiPreConfigManager.isInternalApiHandled(apiName)) {
            val apiHandleResult = WebApiPreConfigManager.handleInternalApi(url, apiName)
            if (apiHandleResult is BlockedResult) {
                ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "34")
                Log.i(TAG, "$apiName blocked by internal check")
                return false
            } else if (apiHandleResult is AllowedResult) {
                ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "37")
                Log.i(TAG, "$apiName allowed by internal check")
                return true
            }
        }
        // Default is deny: an API that no earlier check allowed is refused.
        ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "41")
        Log.i(TAG, "$apiName blocked by fallback")
        return false
    }

}
