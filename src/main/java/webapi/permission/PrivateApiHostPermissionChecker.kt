package webapi.permission

import com.bytedance.ee.webapp.config.preconfig.WebPrivateApiHostConfig
import com.ss.android.lark.appsetting.api.SettingManager

/**
 * Checks if an API call is permitted based on a private API host configuration.
 */
class PrivateApiHostPermissionChecker : ApiAccessChecker {

    /**
     * Checks if the given API host and name are allowed by the private API configuration.
     *
     * @param host The host to check.
     * @param apiName The name of the API to check.
     * @return `true` if the API is allowed, `false` otherwise.
     */
    private fun isPrivateApiHostAllowed(host: String?, apiName: String): Boolean {
        // No config entry means the call is denied.
        val webPrivateApiHostConfig = SettingManager.getInstance()[WebPrivateApiHostConfig::class.java]
        return webPrivateApiHostConfig?.isApiHostAllowed(host, apiName) ?: false
    }

    override fun isApiAllowed(request: ApiCallRequest): Boolean {
        // The whole URL is passed as the host argument; the config is expected to extract the host
        // itself.
        return isPrivateApiHostAllowed(request.url, request.apiName)
    }

}
