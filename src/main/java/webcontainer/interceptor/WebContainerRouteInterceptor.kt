/*
 * Decides whether a URL should open in the web-app container and, if so, which app configuration
 * and target URL to use. route first checks an LRU cache keyed by the raw URL, then routeByType
 * classifies the URL with getInterceptType and hands it to interceptByAppId or interceptByUrl.
 * Both walk the config's webAppConfig values, skip any whose feature gate is off, and return the
 * first RouteResult produced. Hosts come from resolveHosts, which may prefix the current tenant
 * code, and the AppID path builds a new https URL through matchMicroAppUrl and the query helpers.
 * The cache is shared object state: onAccountChange empties it, removeCacheEntry drops one key,
 * and otherwise entries leave only when more than 30 are held.
 */
package webcontainer.interceptor

import android.net.Uri
import android.text.TextUtils
import androidx.collection.LruCache
import app.syvoria.service.SyvoRiaServiceImpl
import app.report7.ModuleLogger
import util.text2.StringUtils2
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.log.Log
import com.ss.android.lark.onesideweb.impl.MicroAppInterceptConfig
import com.ss.android.lark.onesideweb.impl.UrlQuery
import com.ss.android.lark.onesideweb.impl.WebAppConfig
import com.ss.android.lark.onesideweb.impl.WebAppRouteConfig
import com.ss.android.lark.onesideweb.impl.WebappContainerConfig
import com.ss.android.lark.onesideweb.impl.utils.HostType
import com.ss.android.lark.onesideweb.impl.utils.InterceptType
import com.ss.android.lark.onesideweb.impl.utils.UriQueryType
import com.ss.android.lark.passport.signinsdk_api.entity.LoginInfo
import com.ss.android.lark.passport_api.IPassportApi
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.ReportUrlUtils
import domainconfig.DomainConfigServiceImpl
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * 网页容器路由拦截器.
 *
 * 功能特性:
 * 1. **可配置多域名匹配**: 通过 WebappContainerConfig 定义匹配规则
 * 2. **Feature Gating**: 每个应用配置按 fgKey 开关控制是否启用
 * 3. **路由结果缓存**: LruCache(30) 按原始 URL 缓存路由结果
 * 4. **应用级拦截配置**: 针对不同 appId 或 URL 的拦截策略
 *
 * 路由决策流程:
 * 1. 根据 URL 判断拦截类型 (InterceptType)
 * 2. 如果是 AppID 类型,按 appId/app_id 查询并匹配应用配置
 * 3. 如果是 Url 类型,根据 Host/Path 规则进行匹配
 * 4. 返回匹配到的 RouteResult,包含应用配置和target URL
 */
internal object WebContainerRouteInterceptor {

    // ==================== Log Tag ====================

    private const val TAG: String = "WA_TAG_WebContainerRouter"

    // 日志定位信息: 模块路径与类名.
    private const val MODULE_PATH: String = "modules/biz/openplatform/webview-container/oneside-web-impl/"
    private const val LOG_CLASS_NAME: String = "WebContainerRouteInterceptor"

    // ==================== 拦截和查询配置 ====================

    // 需要检查 appId 的 Scheme: http(s) applink 和 sslocal microapp.
    private val interceptSchemas: List<String> = listOf(
        "(http|https)://applink.*",
        "sslocal://microapp.*"
    )

    // 路由结果缓存,最多 30 条,以原始 URL 为键.
    private val routeCache: LruCache<String, RouteResult> = LruCache(30)

    // 获取缓存的路由结果.
    fun getCachedRoute(url: String?): RouteResult? {
        // Null or empty URLs are never looked up, so they never hit the cache; route relies on
        // this before it uses the same string as a key.
        if (url == null || url.isEmpty()) return null
        return routeCache.get(url)
    }

    // 移除缓存条目.
    fun removeCacheEntry(key: String) {
        // Drops one route by its raw URL key; LruCache ignores a key it does not hold.
        routeCache.remove(key)
    }

    // ==================== 主路由方法 ====================

    // 路由入口: 先查缓存,缓存未命中再走路由决策.
    fun route(config: WebappContainerConfig?, params: UrlParams): RouteResult? {

        // A cache hit is returned before config is examined, so a cached route is served even when
        // config is null.
        val cached = getCachedRoute(params.s)
        if (cached != null) {
            return cached
        }

        val result = routeByType(params, config)
        if (result != null) {
            // The !! cannot fail here, because routeByType returns null whenever params.s is null,
            // so a non-null result implies a non-null key. Only successful routes are cached, so a
            // miss is worked out again on every call.
            routeCache.put(params.s!!, result)
            return result
        }

        return null
    }

    // 根据拦截类型分派不同路由策略.
    private fun routeByType(urlParams: UrlParams?, config: WebappContainerConfig?): RouteResult? {

        // Null inputs end routing with no result, and route then caches nothing.
        if (urlParams == null || config == null) {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "79")
            Log.e(TAG, "urlParams or webappContainerConfig is null, return false")
            return null
        }

        val originUrl = urlParams.s ?: return null
        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "84")
        Log.i(TAG, "canOpen originUrl is " + ReportUrlUtils.sanitizeUrl(originUrl))

        // Anything thrown while parsing or matching, including a JSONException from a malformed
        // referer_info, is caught here and ends as "cannot open".
        try {
            val uri = Uri.parse(originUrl)
            // Only APPID and URL are handled; any other type, such as UNKOWN for an empty URL,
            // falls through to the null result below.
            val interceptType = getInterceptType(originUrl)

            if (interceptType == InterceptType.APPID) {
                // AppID 类型.
                var appId = uri.getQueryParameter("appId")
                if (appId == null) {
                    // appId 不存在时回退到 app_id.
                    appId = uri.getQueryParameter("app_id")
                }
                // A present but empty appId is kept as it is and not replaced by app_id, since
                // only null triggers the fallback above.
                val routeResult = interceptByAppId(originUrl, appId, config)
                if (routeResult != null) {
                    ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "93")
                    Log.i(TAG, "interceptAppIdResult is " + routeResult.hashCode())
                    return routeResult
                }
            } else if (interceptType == InterceptType.URL) {
                // URL 类型.
                val routeResult = interceptByUrl(originUrl, config)
                if (routeResult != null) {
                    ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "101")
                    Log.i(TAG, "interceptUrlResult is " + routeResult.hashCode())
                    return routeResult
                }
            }
        } catch (t: Throwable) {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "109")
            Log.e(TAG, t)
        }

        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "111")
        Log.i(TAG, "can not open by webappcontainer")
        return null
    }

    // ==================== 路由策略实现 ====================

    // AppID 方式路由: 按 appId 查询应用配置,对 URL 进行匹配.
    private fun interceptByAppId(url: String, appId: String?, config: WebappContainerConfig?): RouteResult? {

        if (config == null) {
            return null
        }

        try {
            val webAppConfig = config.webAppConfig
            if (webAppConfig != null) {
                // Configs are tried in the map's iteration order and the first one that produces a
                // result wins, so that order decides between two apps that claim the same appId.
                for (value in webAppConfig.values) {
                    // 1. 检查应用是否启用 (按 FG 开关).
                    if (!isFgEnabled(value?.fgKey)) {
                        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "209")
                        Log.e(TAG, "interceptByAppId " + value?.appName + " enable is false, continue")
                        continue
                    }

                    // 2. 检查是否在黑名单中.
                    var isBlocked = false
                    if (value != null) {
                        val urlInterceptBlackListSchemes = value.router?.urlInterceptBlackListSchemes
                        if (urlInterceptBlackListSchemes != null) {
                            for (schema in urlInterceptBlackListSchemes) {
                                // matches() needs the whole URL to match, not a substring. A hit
                                // skips only this app config, and later configs are still tried;
                                // the remaining patterns are still checked after a hit, which
                                // changes only the logging.
                                if (Pattern.compile(schema).matcher(url).matches()) {
                                    ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "216")
                                    Log.i(TAG, "hit black list: $schema")
                                    isBlocked = true
                                }
                            }
                        }
                    }

                    if (isBlocked) {
                        continue
                    }

                    // 3. 获取该应用的拦截配置.
                    // 优先使用新格式 (多配置),没有时使用旧格式 (单配置).
                    val microAppInterceptConfigMap = value?.router?.microAppInterceptConfigV2
                    // When the V2 map exists, the single-config map is never consulted, even if
                    // the V2 map has no entry for this appId.
                    if (value != null && microAppInterceptConfigMap != null) {
                        // V2 格式,支持多个配置.
                        val configList = if (appId != null) microAppInterceptConfigMap.get(appId) else null
                        if (configList != null) {
                            for (urlAppIdConfig in configList) {
                                val result = matchMicroAppUrl(url, value, urlAppIdConfig)
                                if (result != null) {
                                    return result
                                }
                            }
                        }
                    } else if (value != null) {
                        // 旧格式,单个配置.
                        val router = value.router
                        if (router != null) {
                            val microAppInterceptMap = router.microAppInterceptConfig
                            if (microAppInterceptMap != null) {
                                val microAppConfig = if (appId != null) microAppInterceptMap.get(appId) else null
                                if (microAppConfig != null) {
                                    // 4. 执行 URL 匹配并构建目标地址.
                                    val result = matchMicroAppUrl(url, value, microAppConfig)
                                    if (result != null) {
                                        return result
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // The error is only logged, so a failure in any config ends the whole AppID search
            // with null rather than moving to the next config.
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "249")
            Log.e(TAG, t.message)
        }

        return null
    }

    // URL 方式路由: 不按 appId 查询,直接对 URL 进行路径匹配.
    private fun interceptByUrl(url: String, config: WebappContainerConfig?): RouteResult? {

        if (config == null) {
            return null
        }

        try {
            val webAppConfig = config.webAppConfig
            if (webAppConfig != null) {
                // Same order rule as the AppID search: the first enabled config whose URL passes
                // the path and blacklist checks is returned.
                for (value in webAppConfig.values) {
                    // 1. 检查应用是否启用.
                    // 遍历多个应用配置,找到第一个匹配的.
                    if (!isFgEnabled(value?.fgKey)) {
                        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "351")
                        Log.i(TAG, "interceptByUrl " + value?.appName + " enable is false, continue")
                        continue
                    }

                    // 2. 获取该应用的 URL 拦截规则.
                    // urlInterceptPaths: 允许拦截的路径.
                    // urlInterceptBlackListSchemes: 拦截黑名单 (优先级更高).
                    val urlInterceptPaths = value?.router?.urlInterceptPaths
                    val urlInterceptBlackListSchemes = value?.router?.urlInterceptBlackListSchemes

                    // 3. 获取应用的主机名列表 (BizDomain 或 ConstHosts).
                    val hostList = resolveHosts(value?.router)
                    // A null router or hostConfig, an unknown host type, or an empty host list all
                    // land in the else branch, so the app is skipped with a warning.
                    if (hostList != null && !hostList.isEmpty()) {
                        var urlSchemaMatchs = false
                        var matchedOriginalUrl = url

                        // 4. 执行 URL 模式匹配:
                        // 1. 当前 URL 直接匹配 urlInterceptPaths 中的模式.
                        // 2. referer_info 中的 refererLink 匹配时,用其替换原始 URL.
                        if (urlInterceptPaths != null) {
                            // The flag is sticky. Once one path matches, later paths that do not
                            // match leave it true, and only the blacklist below can clear it.
                            for (path in urlInterceptPaths) {
                                val interceptPattern = buildHostPattern(hostList, path)
                                if (Pattern.matches(interceptPattern, matchedOriginalUrl)) {
                                    // URL 直接匹配成功.
                                    ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "364")
                                    Log.i(TAG, "match origin url success")
                                    urlSchemaMatchs = true
                                }

                                // referer_info 中的引荐链接.
                                val refererUrl = getRefererLink(Uri.parse(matchedOriginalUrl))
                                if (!refererUrl.isEmpty()) {
                                    if (Pattern.matches(buildHostPattern(hostList, path), refererUrl)) {
                                        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "369")
                                        Log.i(TAG, "match refererLink url success,will replace originUrl by refererLink")

                                        // refererLink 匹配成功,用其替换原始 URL.
                                        matchedOriginalUrl = refererUrl
                                        urlSchemaMatchs = true
                                    }
                                }

                                ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "374")
                                Log.i(TAG, "interceptByUrl urlSchema is " + path + " urlSchemaMatchs is " + urlSchemaMatchs)
                            }
                        }

                        // 5. 执行黑名单检查.
                        // 如果原始 URL 匹配 urlInterceptBlackListSchemes,即使之前匹配成功,也标记为不可拦截.
                        if (urlInterceptBlackListSchemes != null) {
                            for (schema in urlInterceptBlackListSchemes) {
                                // The blacklist is tested against the original url, not against a
                                // referer link that may have replaced it, and it overrides every
                                // path match above.
                                val isBlacklisted = Pattern.matches(schema, url)
                                if (isBlacklisted) {
                                    // 匹配黑名单,标记为不可拦截.
                                    urlSchemaMatchs = false
                                }
                                ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "380")
                                Log.i(TAG, "interceptByUrl urlBlackListSchema is " + schema + " urlBlackSchemaMatchs is " + urlSchemaMatchs)
                            }
                        }

                        // The result carries the matched URL unchanged, either the original or a
                        // referer link. It is not rebuilt as in matchMicroAppUrl.
                        if (urlSchemaMatchs) {
                            // 6. 构建最终路由结果,包含应用配置和目标 URL.
                            return RouteResult(value, matchedOriginalUrl)
                        }
                    } else {
                        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "386")
                        Log.w(TAG, "interceptByUrl " + value?.appName + " hosts is null or empty, continue")
                    }
                }
            }
        } catch (t: Throwable) {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "393")
            Log.e(TAG, t.message)
        }

        return null
    }

    // 按单个小程序拦截配置匹配 URL,匹配成功时构建新的目标 URL.
    // 支持参数替换和追加.
    private fun matchMicroAppUrl(url: String, appConfig: WebAppConfig, microAppConfig: MicroAppInterceptConfig): RouteResult? {

        val urlSchema = microAppConfig.urlSchema
        // Patterns are tested against the percent-decoded URL, while the query values copied below
        // are read from the undecoded one.
        val decodedUrl = Uri.decode(url)
        var urlSchemaMatchs = false

        // - urlSchema 为空: 直接使用该配置进行路由.
        // - urlSchema 不为空: 解码后的 URL 需匹配其中的正则表达式.
        if (urlSchema != null) {
            for (schema in urlSchema) {
                if (Pattern.matches(schema, decodedUrl)) {
                    urlSchemaMatchs = true
                }
            }
        }

        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "263")
        Log.i(TAG, "interceptByAppId urlSchema is $urlSchema urlSchemaMatchs is $urlSchemaMatchs")

        // Proceeds when urlSchema is null or empty, or when at least one pattern matched; a
        // non-empty list with no match returns null.
        if ((urlSchema != null && !urlSchema.isEmpty() && urlSchemaMatchs) || (urlSchema == null || urlSchema.isEmpty())) {
            val urlPath = microAppConfig.urlPath
            val hostList = resolveHosts(appConfig.router)
            // Without hosts nothing can be built, so this config yields null and the caller tries
            // its next config.
            if (hostList != null && !hostList.isEmpty()) {
                // 使用 https 协议和第一个 host,拼接 urlPath 路径.
                val builder = Uri.Builder()
                    .scheme("https")
                    .authority(hostList[0])
                    .appendEncodedPath(urlPath)
                // 按 urlQuery 配置,从原始 URL 中追加参数.
                val urlQuery = microAppConfig.urlQuery
                val originalUri = Uri.parse(url)
                appendUrlQueries(originalUri, builder, urlQuery)
                val newUrl = builder.build().toString()
                return RouteResult(appConfig, newUrl)
            }
        }

        return null
    }

    // ==================== Feature Gating ====================

    // 检查应用是否启用 (按 FG 开关).
    private fun isFgEnabled(fgKey: String?): Boolean {
        // The gate is read on every call and not stored, so a change takes effect on the next
        // route that misses the cache.
        if (fgKey != null) {
            return SyvoRiaServiceImpl.getInstance().isCurrentEnable(fgKey)
        }
        return false
    }

    // ==================== Host/路径处理 ====================

    // 构建 URL 匹配的正则表达式模式: ^(http|https)://(host1|host2)/path.
    private fun buildHostPattern(hosts: List<String>, path: String): String {
        // An empty pattern only matches an empty string under Pattern.matches. interceptByUrl
        // passes only non-empty host lists, so it does not get this value.
        if (hosts.isEmpty()) {
            return ""
        }

        val hostPattern = buildString {
            append("(")
            // Hosts are quoted so their dots match literally, but path is inserted raw and is read
            // as a regex. Example: hosts ["a.example.com","b.example.com"] and path "docs/.*" give
            // ^(http|https)://(\Qa.example.com\E|\Qb.example.com\E)/docs/.*.
            append(hosts.joinToString("|") { Pattern.quote(it) })
            append(")")
        }

        // Both "/docs" and "docs" produce the same ".../docs" pattern, so there is never a doubled
        // slash.
        return if (path.startsWith("/")) {
            "^(http|https)://$hostPattern$path"
        } else {
            "^(http|https)://$hostPattern/$path"
        }
    }

    // 获取完整的 Host 列表 (被 interceptByUrl 和 matchMicroAppUrl 使用).
    private fun resolveHosts(routeConfig: WebAppRouteConfig?): List<String>? {
        if (routeConfig == null) {
            return null
        }

        val hostConfig = routeConfig.hostConfig
        if (hostConfig == null) {
            return null
        }

        val domainConfigService = DomainConfigServiceImpl.getInstance()

        var hosts: List<String>? = null
        // Only the BIZ_DOMAIN and CONST host types yield hosts; any other hostType value leaves
        // hosts null, and the method then returns null.
        if (hostConfig.hostType == HostType.BIZ_DOMAIN.value) {
            // 根据 BizDomain 别名获取主机列表.
            val alias = routeConfig.hostConfig?.bizDomainAlias ?: ""
            hosts = domainConfigService.getDomains(alias)
        } else if (hostConfig.hostType == HostType.CONST.value) {
            // 使用配置中的常量主机名列表.
            hosts = routeConfig.hostConfig?.constHosts
        }

        // This branch only logs. An empty list still flows on and is returned empty, which callers
        // treat the same as null.
        if (hosts == null || hosts.isEmpty()) {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "186")
            Log.e(TAG, "get url host isNullOrEmpty,intercept fail")
        } else {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "188")
            Log.i(TAG, "getHost host is $hosts")
        }

        // 获取当前租户代码.
        val tenantCode = ApiUtils.getApi(IPassportApi::class.java).getTenantCode() ?: ""

        // 只有两段的主机名补全租户前缀.
        var standardizedHosts: MutableList<String>? = null
        // A null tenant code is treated as empty, which selects the "www" prefix below.
        if (hosts != null) {
            standardizedHosts = ArrayList()
            for (host in hosts) {
                var normalizedHost = host

                // 以 '.' 分割主机名,判断是否只有两段.
                if (normalizedHost.split('.').size == 2) {
                    // 若 tenantCode 为空,使用默认值 'www'.
                    val tenantPrefix = if (tenantCode.isEmpty()) "www" else tenantCode
                    normalizedHost = "$tenantPrefix.$normalizedHost"
                }

                standardizedHosts.add(normalizedHost)
            }
        }

        // The tenant code is built into these hosts, so routes made from them depend on the
        // signed-in account; onAccountChange drops the cached routes when the account changes.
        return standardizedHosts
    }

    // ==================== URL 参数处理 ====================

    // 注入自定义 Query 参数: 先强制追加,再替换追加.
    private fun appendUrlQueries(originalUri: Uri, builder: Uri.Builder, urlQuery: UrlQuery?) {
        // Forced parameters are added first, so they come before any copied from the original URL;
        // the builder keeps both when a key appears in each.
        appendForceQuery(builder, urlQuery)

        appendReplaceQuery(originalUri, builder, urlQuery)
    }

    // 按 replaceAppend 规则从原始 URL 提取参数.
    private fun appendReplaceQuery(originalUri: Uri, builder: Uri.Builder, urlQuery: UrlQuery?) {
        val replaceAppend = urlQuery?.replaceAppend

        if (replaceAppend == null) {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "302")
            Log.i(TAG, "replaceAppend is null")
            return
        }

        val type = replaceAppend.type

        // Any type other than APPEND or PARRAMETER adds nothing.
        if (type == UriQueryType.APPEND.value) {
            // 追加模式: 第一个非空参数值追加为路径.

            var appendKey: String? = null
            val queryKey = replaceAppend.queryKey
            if (queryKey != null) {
                // Example: queryKey ["id","pid"] on "...?id=&pid=7" skips the empty id and appends
                // "7" to the path. If every key is absent or empty, nothing is appended.
                for (key in queryKey) {
                    appendKey = originalUri.getQueryParameter(key)
                    if (!TextUtils.isEmpty(appendKey)) {
                        break
                    }
                }
            }

            if (!TextUtils.isEmpty(appendKey)) {
                // The value is added as already-encoded path text, so it is not escaped again.
                builder.appendEncodedPath(appendKey)
            }
        } else if (type == UriQueryType.PARRAMETER.value) {
            // 参数模式: 第一个非空参数值作为 URL 解析,其 query 参数全部追加.

            var decodedValue: String? = null
            val queryKey = replaceAppend.queryKey
            if (queryKey != null) {
                for (key in queryKey) {
                    decodedValue = originalUri.getQueryParameter(key)
                    val canProress = decodedValue != null && decodedValue.length > 0
                    if (canProress) {
                        break
                    }
                }
            }

            if (decodedValue != null && decodedValue.length > 0) {
                // getQueryParameter has already decoded the value once, so this is a second
                // decode, which exposes the query of a doubly encoded inner URL. When the gate is
                // on, the value is parsed as returned.
                if (!SyvoRiaServiceImpl.getInstance().isEnable("openplatform.web.parameter.disable.decode")) {
                    decodedValue = Uri.decode(decodedValue)
                } else {
                    ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "328")
                    Log.i(TAG, "is disable decode")
                }

                val parsed = Uri.parse(decodedValue)
                // Only the first value of each name is copied, because getQueryParameter returns
                // the first occurrence.
                for (paramName in parsed.queryParameterNames) {
                    val value = parsed.getQueryParameter(paramName)
                    builder.appendQueryParameter(paramName, value)
                }
            }
        }
    }

    // 添加强制 Query 参数.
    private fun appendForceQuery(builder: Uri.Builder, urlQuery: UrlQuery?) {
        val paramsMap = urlQuery?.forceAppend

        if (paramsMap == null) {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "291")
            Log.i(TAG, "forceAppendParams is null")
            return
        }

        // Values are appended exactly as configured, in the map's iteration order.
        for ((key, value) in paramsMap) {
            builder.appendQueryParameter(key, value)
        }
    }

    // ==================== 其他辅助方法 ====================

    // 判断 URL 的拦截类型.
    private fun getInterceptType(url: String): InterceptType {
        if (TextUtils.isEmpty(url)) {
            return InterceptType.UNKOWN
        }

        val uri = Uri.parse(url)

        if (!SyvoRiaServiceImpl.getInstance().isEnable("openplatform.webcontainer.interceptor.fg_disable_check_web_applink")
            && Pattern.matches("(http|https)://applink\\.[^/]+/[^/]+/web_app/open.*", url)
        ) {
            // 已是网页应用 applink: 检查是否带有目标地址参数.

            val lkTargetUrl = uri.getQueryParameter("lk_target_url")
            val path = uri.getQueryParameter("path")
            val pathAndroid = uri.getQueryParameter("path_android")

            // 如果包含任何目标地址参数,按 URL 类型处理.
            if (StringUtils2.isNotBlank(lkTargetUrl)
                || StringUtils2.isNotBlank(path)
                || StringUtils2.isNotBlank(pathAndroid)
            ) {
                ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "130")
                Log.i(TAG, "it is already web applink，skip, targetUrl = " + ReportUrlUtils.sanitizeUrl(url))
                return InterceptType.URL
            }
        }

        // 获取 URL 中的 appId / app_id 参数.
        val appId = uri.getQueryParameter("appId")
        val appIdUnderscore = uri.getQueryParameter("app_id")

        // 按 interceptSchemas 中的规则进行匹配.
        for (schema in interceptSchemas) {
            if (Pattern.matches(schema, url)) {
                // appId 和 app_id 都为空时不按此 schema 判定.
                if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(appIdUnderscore)) {
                    // 跳过此 schema,继续检查下一个.
                } else {
                    // 能从 referer_info 中提取出 refererLink 时按 URL 方式处理.
                    val refererLink = getRefererLink(uri)
                    if (refererLink.isEmpty()) {
                        // 没有 refererLink,按 AppID 方式拦截.
                        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "141")
                        Log.i(TAG, "check refererLink url from sslocal microapp，return AppID")
                        return InterceptType.APPID
                    } else {
                        // 有 refererLink,按 URL 方式拦截.
                        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "144")
                        Log.i(TAG, "check refererLink url from sslocal microapp，return URL")
                        return InterceptType.URL
                    }
                }
            }
        }

        // 未匹配以上任何 schema,默认为 URL 类型.
        return InterceptType.URL
    }

    // 从 referer_info 的 extraData 中获取 refererLink (引荐链接).
    private fun getRefererLink(uri: Uri): String {
        // While this gate is on, no referer link is ever used: getInterceptType returns APPID for
        // every id-bearing applink or microapp URL, and interceptByUrl matches only the URL
        // itself.
        if (SyvoRiaServiceImpl.getInstance().isEnable("openplatform.grayrelease.priorityhigh.disable")) {
            ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "156")
            Log.i(TAG, "openplatform.grayrelease.priorityhigh.disable----true")
            return ""
        }

        // 从 URL 参数中提取 referer_info 字段.
        val refererInfo = uri.getQueryParameter("referer_info")
        if (refererInfo == null || refererInfo.length == 0) {
            return ""
        }

        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "163")
        Log.i(TAG, "has referer_info--->")

        // 解析 referer_info 结构:
        // - extraData: 扩展数据.
        // - refererLink: 引荐链接.
        val refererInfoJson = JSONObject(refererInfo)
        // JSONObject throws when referer_info is not a JSON object. The exception is caught by the
        // try in interceptByUrl, or by the one in routeByType when it comes from getInterceptType.
        val extraData = refererInfoJson.optJSONObject("extraData")
        var refererLink = ""

        if (extraData != null) {
            // optString returns an empty string when refererLink is absent, so callers get the
            // same result for a missing referer_info and for one without a link.
            val link = extraData.optString("refererLink")
            if (link != null) {
                refererLink = link
            }
        }

        return refererLink
    }

    /**
     * Evicts every cached route so that results computed under the previous account's tenant code
     * and gates are not reused.
     */
    fun onAccountChange(loginInfo: LoginInfo?) {
        ModuleLogger.markLocation(MODULE_PATH, LOG_CLASS_NAME, "42")
        Log.i(TAG, "onAccountChange, uid = " + loginInfo?.userId)
        routeCache.evictAll()
    }
}
