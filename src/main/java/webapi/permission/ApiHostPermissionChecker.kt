/*
 * Decides whether a request's URL may call an API by matching it against the
 * WebAllApiHostPreConfig setting. isApiAllowed passes the url and apiName to
 * isCurrentUrlCallApiAllowed. That method reads a feature switch through
 * isAllApiHostWithPathEnabled to choose between pattern matching and plain host matching.
 */
package webapi.permission

import app.report7.ModuleLogger
import com.bytedance.ee.webapp.config.preconfig.WebAllApiHostPreConfig
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log

class ApiHostPermissionChecker : ApiAccessChecker {

    companion object {

        private const val TAG = "AllWebApiHostPreConfig"

    }

    private fun isAllApiHostWithPathEnabled(): Boolean {
        // isEnable is asked first, and isCurrentEnable is asked only when isEnable returns false,
        // so a true from either turns on pattern matching.
        var enable = SyvoRiaModule.getSyvoRiaService().isEnable("openplatform.web.jsapi.all_web_api_host_with_path")
        if (!enable) {
            enable = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("openplatform.web.jsapi.all_web_api_host_with_path")
        }
        ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "32")
        Log.i(TAG, "allWebApiHostWithPathPreConfigEnable:$enable")
        return enable
    }

    private fun isCurrentUrlCallApiAllowed(url: String, apiName: String): Boolean {
        val isCurrentUrlEnableCallApi = if (isAllApiHostWithPathEnabled()) {
            // If the setting object is absent, the elvis fallback denies the call instead of
            // allowing it.
            val webAllApiHostPreConfig = SettingManager.getInstance()[WebAllApiHostPreConfig::class.java]
            webAllApiHostPreConfig?.isHostAllowedByPattern(url) ?: false
        } else {
            val webAllApiHostPreConfig = SettingManager.getInstance()[WebAllApiHostPreConfig::class.java]
            webAllApiHostPreConfig?.isHostAllowed(url) ?: false
        }
        ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", TAG, "44")
        // apiName is used only in this log line; the decision depends only on the url and the
        // switch.
        Log.i(TAG, apiName + " isCurrentUrlEnableCallApi: " + isCurrentUrlEnableCallApi)
        return isCurrentUrlEnableCallApi
    }

    override fun isApiAllowed(request: ApiCallRequest): Boolean {
        return isCurrentUrlCallApiAllowed(request.url, request.apiName)
    }

}
