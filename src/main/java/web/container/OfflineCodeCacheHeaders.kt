/*
 * Builds extra request headers for JavaScript resources. It checks a switch from the service and
 * then the path's ".js" ending. It then reads a file timestamp for the context and returns a map
 * keyed by the update-time header. A second switch adds an optimize flag. Null means no headers
 * should be added.
 */
package web.container

import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.miriza.utils.di.WelleNexUtil
import files.FileTimes
import logging.Logger
import webapp.WebAppContext

object OfflineCodeCacheHeaders {

    private const val CODE_CACHE_UPDATE_TIME_KEY = "x-wellenex-response-update-time"
    private const val TAG = "OfflineCodeCacheHandler"

    /**
     * 为 js 资源构建 code cache 相关的请求头，条件不满足时返回 null
     */
    @JvmStatic
    fun buildCodeCacheHeaders(path: String, context: WebAppContext): Map<String, String>? {
        if (!isCodeCacheEnabled()) {
            Logger.infoTagged(TAG, "addCodeCacheHeader fg not enable, so return")
            return null
        }

        if (!path.endsWith(".js")) {
            Logger.debugTagged(TAG, "path=$path is not js just return")
            return null
        }

        Logger.infoTagged(TAG, "path=$path is js, enable code cache ")

        if (!WelleNexUtil.isWelleNexDefault()) {
            Logger.infoTagged(TAG, "is not tt webview so return")
        }

        // Any throwable from the timestamp lookup becomes 0L, so it falls into the rejection below
        // instead of propagating to the caller.
        val lastModifyTime = try {
            FileTimes.getFileTimestamp(context)
        } catch (error: Throwable) {
            Logger.errorTaggedWithThrowable(TAG, "get lastModifyTime error", error)
            0L
        }

        // Zero or negative timestamps yield null, so a failed lookup never sends a header.
        if (lastModifyTime <= 0L) {
            Logger.infoTagged(TAG, "path=$path, get lastModifyTimeFailed <= 0 so return")
            return null
        }

        // The value is the timestamp as decimal text, so 1700L becomes "1700". The map is mutable
        // so the optional flag can be put in afterwards.
        return mutableMapOf(
            CODE_CACHE_UPDATE_TIME_KEY to lastModifyTime.toString()
        ).also {
            Logger.infoTagged(TAG, "set $CODE_CACHE_UPDATE_TIME_KEY: $lastModifyTime")
            if (isOptEnabled()) {
                it["codecache-optimize"] = "true"
                Logger.infoTagged(TAG, "set codecache-optimize")
            }
        }
    }

    private fun isOptEnabled() = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("openplatform.web.app.offline_code_cache_opt_enable")

    private fun isCodeCacheEnabled() = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("openplatform.web.app.offline_code_cache_enable")
}
