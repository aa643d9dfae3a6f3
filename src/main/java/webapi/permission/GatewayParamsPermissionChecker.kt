package webapi.permission

import app.report7.ModuleLogger
import com.bytedance.ee.webapp.config.preconfig.WebPrivateApiHostConfig
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.log.Log
import com.ss.android.lark.openplatform.common.util.JsonUtils2

/**
 * GatewayParamsPermissionChecker is an implementation of ApiAccessChecker tailored for the gateway parameter permission checks.
 */
class GatewayParamsPermissionChecker : ApiAccessChecker {

    private val tag = "ApiLarkGatewayParamsPreConfig"

    /**
     * Checks if a host is allowed to make calls based on the host's URL and the name of the API.
     *
     * @param url     URL of the host.
     * @param apiName The API name.
     * @return True if the API call is allowed for the given host and URL, otherwise false.
     */
    private fun isGatewayApiHostAllowed(url: String?, apiName: String): Boolean {
        val webPrivateApiHostConfig = SettingManager.getInstance()[WebPrivateApiHostConfig::class.java]
        // A missing config denies the call; this uses the same private-host config as
        // PrivateApiHostPermissionChecker.
        return webPrivateApiHostConfig?.isApiHostAllowed(url, apiName) ?: false
    }

    /**
     * Checks if an API access request is allowed based on the URL's scheme and API permissions.
     *
     * @param apiCallRequest API call request.
     * @return True if the API access request is allowed, false otherwise.
     */
    override fun isApiAllowed(apiCallRequest: ApiCallRequest): Boolean {
        val url = apiCallRequest.url
        // Non-http URLs are rejected before any config lookup.
        if (!JsonUtils2.isHttpUrl(url)) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", tag, "13")
            Log.i(tag, "only http url can call api")
            return false
        }
        return isGatewayApiHostAllowed(url, apiCallRequest.apiName)
    }

}
