/*
 * Decodes a URL with UTF-8 up to twice and compares lengths to tell whether it was encoded zero
 * times, once, or more than once. Only the last case is reported to ErrorTracker with the held
 * context. Any exception from the check is caught and logged in run.
 */
package webview.container

import com.ss.android.lark.log.Log
import java.net.URLDecoder
import app.monitor.event.ErrorTracker
import evbevex.trace2.MonitorContext
import app.report7.ModuleLogger

/**
 * 检查 url 是否被 encode 了多次
 */
class UrlEncodeCheckerRunnable(private var bdpAppContext: MonitorContext?, private val url: String) : Runnable {
    /**
     * 检查当前URL的编码次数
     */
    private fun checkEncodeCount(rawUrl: String) {
        val rawUrlLength = rawUrl.length
        // URLs longer than 500 characters skip the check entirely.
        if (rawUrlLength > 500) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", TAG, "31")
            Log.i(TAG, "url is too large, so do not check encode count.")
            return
        }
        val rawUrlDecode = URLDecoder.decode(rawUrl, "UTF-8")
        val decodeUrlLength = rawUrlDecode.length
        // Only length changes count, so "a+b" (plus becomes space) is treated as not encoded.
        if (decodeUrlLength == rawUrlLength) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", TAG, "40")
            Log.v(TAG, "url is not encode.")
            return
        }
        val rawUrlDecodeTwice = URLDecoder.decode(rawUrlDecode, "UTF-8")
        val decodeUrlLengthTwice = rawUrlDecodeTwice.length
        // Example: "a%2520b" (7) decodes to "a%20b" (5), then "a b" (3), so it is reported.
        // "a%20b" stops here.
        if (decodeUrlLength == decodeUrlLengthTwice) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", TAG, "49")
            Log.v(TAG, "url encode once.")
            return
        }

        ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", TAG, "53")
        Log.w(TAG, "check url encode count more then once.")
        ErrorTracker.reportRepeatedEncode(bdpAppContext, rawUrl)
    }

    override fun run() {
        // URLDecoder.decode throws on malformed percent sequences such as "%zz". That error ends
        // here instead of escaping the Runnable.
        try{
            checkEncodeCount(this.url)
        } catch (e: Throwable) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", TAG, "24")
            Log.e(TAG, e)
        }
    }

    companion object {
        private const val TAG = "UrlEncodeCheckerRunnable"
    }
}
