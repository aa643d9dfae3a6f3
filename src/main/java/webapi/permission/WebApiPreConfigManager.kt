/*
 * Decides whether an API name may be called from a URL, using two fixed name-to-checker tables
 * plus one checker shared by every name. isApiPermitted runs the shared host checker first, unless
 * the block-list flag is on, and then the per-name checker from preConfigInterceptors.
 * handleInternalApi and isApiBlocked consult internalConfigInterceptors instead, and isApiBlocked
 * adds a settings-driven block list on top of isApiPermitted. Per-name checks made by
 * isApiPermitted and handleInternalApi are reported with a sanitized URL. Both tables are filled
 * once when the object is initialized and only read afterwards.
 */
package webapi.permission

import android.text.TextUtils
import app.openapi.provider.ProviderFactory
import app.openapi.result.ApiSession
import app.report7.ModuleLogger
import app.webapp.context.WebAppContext
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.webapp.config.preconfig.WebInnerDomainApiBlockListSettings
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log
import com.ss.android.lark.evbevex.service.EvbeVex
import org.json.JSONArray
import dormetra.UrlSanitizer

object WebApiPreConfigManager {

    /**
     * Checkers consulted by isApiPermitted after the shared host check; an API name missing here
     * is refused on that path.
     */
    private val preConfigInterceptors: HashMap<String, ApiAccessChecker> = HashMap()
    /**
     * Checkers for internal APIs, read by handleInternalApi, by the fallback in isApiBlocked and
     * by isInternalApiHandled; membership alone decides whether handleInternalApi returns a
     * session or null.
     */
    private val internalConfigInterceptors: HashMap<String, ApiAccessChecker> = HashMap()
    /**
     * Single checker applied to every API name in isApiPermitted, and skipped whenever the
     * block-list flag is on.
     */
    private val allHostInterceptor = ApiHostPermissionChecker()

    /**
     * Registration happens only here, so adding a name to either map is what brings it under that
     * path's checks; no name is registered in both maps.
     */
    init {
        preConfigInterceptors["larkPrivateGatewayParams"] = GatewayParamsPermissionChecker()
        preConfigInterceptors["getWebDetectBaseInfo"] = PrivateApiHostPermissionChecker()
        preConfigInterceptors["getWebDetectNetStatus"] = PrivateApiHostPermissionChecker()
        preConfigInterceptors["monitorReport"] = PrivateApiHostPermissionChecker()
        preConfigInterceptors["clearWebStorage"] = PrivateApiHostPermissionChecker()
        preConfigInterceptors["getCookieFromURL"] = PrivateApiHostPermissionChecker()
        preConfigInterceptors["removeCookieFromURL"] = PrivateApiHostPermissionChecker()
        preConfigInterceptors["sccStatus"] = PrivateApiHostPermissionChecker()
        preConfigInterceptors["sccSwitch"] = PrivateApiHostPermissionChecker()

        internalConfigInterceptors["getInternalSyvoRia"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["larkOpenWelleNexDebugPage"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["clearWebAllCache"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["webTabReloadMeta"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["changeQrAuthState"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.passport.firstPartyMFA"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.passport.forceLogoutSingle"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.passport.doubaoAuth"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.account.appInfo"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.passport.fido.register"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.account.unRegisterFinish"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.account.unRegisterRedPacket"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.scs.isLockScreenProtectionEnabled"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.passport.stateMachine"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["enablePassportDpop"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["getPassportDpopToken"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["pushPassportDpopDecision"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["device.base.getSystemInfo"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.passport.request_network"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["notifySecurityAlert"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["getAPIInvokeCountBy"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["getUnifiedGrantToken"] = PrivateApiHostPermissionChecker()
        internalConfigInterceptors["biz.ug.request"] = PrivateApiHostPermissionChecker()
    }

    /**
     * 校验内部接口是否允许调用，未注册拦截器时返回 null
     */
    @JvmStatic
    fun handleInternalApi(url: String?, apiName: String?): ApiSession? {
        // Empty or missing inputs return null, the same result as an unregistered name, so callers
        // cannot tell them apart from an API this method does not handle.
        if (url.isNullOrEmpty()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "167")
            Log.i("PreWebApiConfigManager", "handleInternalApi url is not valid")
            return null
        }
        if (apiName.isNullOrEmpty()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "171")
            Log.i("PreWebApiConfigManager", "handleInternalApi apiName is not valid")
            return null
        }
        val checker = internalConfigInterceptors[apiName]
        if (checker == null) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "176")
            Log.i("PreWebApiConfigManager", "$apiName has not register pre config interceptor")
            return null
        }
        // The outcome is reported before branching, so approvals and denials are both recorded.
        val isApiAllowed = checker.isApiAllowed(ApiCallRequest(apiName, url))
        reportPrivateApi(url, apiName, isApiAllowed)
        if (isApiAllowed) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "187")
            Log.i("PreWebApiConfigManager", "$apiName internal api approved")
            return ProviderFactory.createDefaultSession()
        } else {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "190")
            Log.i("PreWebApiConfigManager", "$apiName internal api deny")
            // A refused registered API yields an error session with code 103, which is distinct
            // from the null returned for names this method does not handle.
            return ProviderFactory.createIdSession(
                103,
                "feature not support"
            )
        }
    }

    /**
     * 仅在 WebAppContext 下校验接口权限
     */
    @JvmStatic
    fun isApiAllowedInContext(appContext: IAppContext?, url: String?, apiName: String?): Boolean {
        // Any context other than WebAppContext, null included, is refused outright; only web app
        // contexts reach the URL and name checks.
        if (appContext is WebAppContext) {
            return isApiPermitted(url, apiName)
        } else {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "145")
            Log.i("PreWebApiConfigManager", "appContext params is not valid")
            return false
        }
    }

    /**
     * 根据FG判断是否跳过webAllApis接口拦截逻辑
     */
    private fun isBlockListEnabled(): Boolean {
        // The flag counts as on if either lookup reports it enabled, and the second lookup runs
        // only when the first says off. It is queried afresh on every call, with no caching.
        var enable = SyvoRiaModule.getSyvoRiaService()
            .isEnable("openplatform.web.inner_domain_api_block_list.enable")
        if (!enable) {
            enable = SyvoRiaModule.getSyvoRiaService()
                .isCurrentEnable("openplatform.web.inner_domain_api_block_list.enable")
        }
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "265")
        Log.i("PreWebApiConfigManager", "block list result:$enable")
        return enable
    }

    /**
     * The URL is sanitized before it is reported, and the outcome is sent as "1" for allowed and
     * "0" for refused.
     */
    private fun reportPrivateApi(url: String?, apiName: String?, result: Boolean) {
        // 对url脱敏
        val sanitizeUrl = UrlSanitizer.sanitize(url)
        EvbeVex("op_web_private_api_report")
            .addCategoryValue("url", sanitizeUrl)
            .addCategoryValue("name", apiName)
            .addCategoryValue("result", if (result) "1" else "0")
            .reportPlatform(2)
            .flush()
    }

    /**
     * 判断接口是否被内部域名黑名单拦截：
     *    1.判断当前页面的appContext（或url）是否可通过；
     *    2.否则由内部接口拦截器兜底校验；
     **/
    @JvmStatic
    fun isApiBlocked(context: IAppContext?, url: String?, apiName: String?): Boolean {
        // With the flag off nothing is blocked, and the settings list is never read.
        if (!isBlockListEnabled()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "205")
            Log.i("PreWebApiConfigManager", "inner domain fg close")
            return false
        }
        // A missing URL or API name also means not blocked, so blocking applies only when both are
        // present.
        if (url.isNullOrEmpty()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "209")
            Log.i("PreWebApiConfigManager", "inner domain url is invalid")
            return false
        }
        if (apiName.isNullOrEmpty()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "213")
            Log.i("PreWebApiConfigManager", "inner domain apiName is invalid")
            return false
        }
        // Missing or unparseable settings become an empty array instead of throwing, and the next
        // step replaces that empty array with the default list.
        var list: JSONArray = try {
            JSONArray(
                SettingManager
                    .getInstance()
                    .getString(WebInnerDomainApiBlockListSettings::class.java)
            )
        } catch (t: Throwable) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "222")
            Log.e("PreWebApiConfigManager", "get array failed", t)
            JSONArray()
        }
        // An empty list is not treated as "block nothing": it falls back to a list holding only
        // getInternalSyvoRia.
        if (list.length() == 0) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "226")
            Log.i("PreWebApiConfigManager", "empty list, get default list")
            list = list.put("getInternalSyvoRia")
        }

        // Only entries equal to apiName matter. The first matching entry that is neither allowed
        // nor fallback-approved blocks the call, and reaching the end of the list means not
        // blocked. Example: with the list ["a","b"] and apiName "b", "a" is skipped, "b" is
        // checked, and a refusal returns true.
        for (i in 0 until list.length()) {
            val api = list.get(i).toString()
            if (TextUtils.equals(api, apiName)) {
                // With a context, the context check decides, and non-web contexts are refused;
                // without one, isApiPermitted runs directly. Because the flag is on here,
                // isApiPermitted skips the shared host checker and relies on preConfigInterceptors
                // alone.
                val allow: Boolean =
                    context?.let { isApiAllowedInContext(it, url, api) } ?: isApiPermitted(url, api)
                // Names absent from preConfigInterceptors are refused in the step above, so for
                // the default getInternalSyvoRia this internal checker is what actually decides;
                // unlike in handleInternalApi, its result is not reported.
                val fallbackApproved =
                    !allow && internalConfigInterceptors[api]?.isApiAllowed(ApiCallRequest(api, url)) == true
                ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "249")
                Log.i("PreWebApiConfigManager", "blockApi: $api , ${allow || fallbackApproved}")
                if (allow || fallbackApproved) {
                    continue
                } else {
                    return true
                }
            } else {
                continue
            }
        }
        return false
    }

    @JvmStatic
    fun isInternalApiHandled(url: String?): Boolean {
        // The argument is compared with the registered internal API names and is not parsed as a
        // URL; empty or null returns false.
        if (TextUtils.isEmpty(url)) return false
        val result = internalConfigInterceptors.keys.contains(url)
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "157")
        Log.i("PreWebApiConfigManager", "$url handled: $result")
        return result
    }

    fun isApiPermitted(url: String?, apiName: String?): Boolean {
        // Null and empty are treated differently: an empty url or apiName is refused at once,
        // while null passes these checks and is later replaced with an empty string. Example:
        // apiName "monitorReport" with a null url runs its checker on an empty URL; a null apiName
        // ends in false at the registry lookup unless the shared host checker approves it first.
        if (url != null && url.isEmpty()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "95")
            Log.i("PreWebApiConfigManager", "url is not valid")
            return false
        }
        if (apiName != null && apiName.isEmpty()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "99")
            Log.i("PreWebApiConfigManager", "apiName is not valid")
            return false
        }
        // 判断是否跳过webAllApis接口拦截逻辑
        val skipWebAllApisCheck = isBlockListEnabled()
        // The flag skips only the shared host checker; the per-name checker still runs in either
        // case.
        if (skipWebAllApisCheck) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "104")
            Log.i("PreWebApiConfigManager", "jump allWebApiHostInterceptor logic")
        } else {
            // 全量接口先经过 allWebApiHostInterceptor 校验
            val isAllow = allHostInterceptor.isApiAllowed(
                ApiCallRequest(apiName ?: "", url ?: "")
            )
            // Approval from the shared checker returns immediately, so that result is neither
            // reported nor passed to the per-name checker.
            if (isAllow) {
                ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "113")
                Log.i("PreWebApiConfigManager", "$apiName is pass by allWebApiHostInterceptor")
                return true
            }
        }

        val checker = apiName?.let { preConfigInterceptors[it] }
        // Names without a registered checker are refused, and this refusal is not reported.
        if (checker == null) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebApiPreConfigManager", "120")
            Log.i("PreWebApiConfigManager", "$apiName has not register pre config interceptor")
            return false
        }

        val isApiAllowed = checker.isApiAllowed(ApiCallRequest(apiName ?: "", url ?: ""))
        // Only outcomes from a per-name checker reach the report.
        reportPrivateApi(url, apiName, isApiAllowed)
        return isApiAllowed
    }
}
