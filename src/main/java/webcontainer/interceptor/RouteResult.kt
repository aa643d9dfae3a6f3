package webcontainer.interceptor

import com.ss.android.lark.onesideweb.impl.WebAppConfig

/** Where the web container router sends a URL: the web app that opens it, and the URL it opens. */
data class RouteResult(val appConfig: WebAppConfig?, val targetUrl: String)
