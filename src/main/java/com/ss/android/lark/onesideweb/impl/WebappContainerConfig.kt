package com.ss.android.lark.onesideweb.impl

/**
 * The web app container's settings: each web app it may open pages in, by its key. The router
 * matches a URL against each app's route rules.
 */
data class WebappContainerConfig(val webAppConfig: Map<String, WebAppConfig?>? = null)

/** One web app: its name, the feature gate that turns it on, and its route rules. */
data class WebAppConfig(
    val appName: String? = null,
    val fgKey: String? = null,
    val router: WebAppRouteConfig? = null,
)

/**
 * Which URLs open in a web app: the paths under its hosts, less the black-listed patterns; and for
 * mini-app links, the rules by app id (one rule, or a list of them in the newer form).
 */
data class WebAppRouteConfig(
    val hostConfig: WebAppHostConfig? = null,
    val urlInterceptPaths: List<String>? = null,
    val urlInterceptBlackListSchemes: List<String>? = null,
    val microAppInterceptConfig: Map<String, MicroAppInterceptConfig>? = null,
    val microAppInterceptConfigV2: Map<String, List<MicroAppInterceptConfig>>? = null,
)

/**
 * Where a web app's hosts come from ([hostType], a [com.ss.android.lark.onesideweb.impl.utils.HostType]
 * value): the domains configured under [bizDomainAlias], or the fixed [constHosts].
 */
data class WebAppHostConfig(
    val hostType: Int? = null,
    val bizDomainAlias: String? = null,
    val constHosts: List<String>? = null,
)

/**
 * A mini-app link opens the web app's page [urlPath] when the link matches one of [urlSchema]
 * (or none is given), with the queries [urlQuery] says.
 */
data class MicroAppInterceptConfig(
    val urlSchema: List<String>? = null,
    val urlPath: String? = null,
    val urlQuery: UrlQuery? = null,
)

/** The queries the opened page gets: [forceAppend] always, and what [replaceAppend] takes from the link. */
data class UrlQuery(
    val forceAppend: Map<String, String>? = null,
    val replaceAppend: UrlReplaceAppend? = null,
)

/**
 * The first of the link's queries [queryKey] that has a value goes on the page: as a path part, or
 * as the queries of the URL it holds ([type], a [com.ss.android.lark.onesideweb.impl.utils.UriQueryType] value).
 */
data class UrlReplaceAppend(
    val type: Int? = null,
    val queryKey: List<String>? = null,
)
