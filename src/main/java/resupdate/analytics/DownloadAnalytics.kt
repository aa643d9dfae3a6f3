/*
 * Builds JSON parameters about full-package resource downloads and passes them as analytics events
 * to the ResourceEnvironment taken from Koin. One function reports a finished download attempt
 * with its duration, outcome and network state. The other reports a check of whether a full
 * package is present.
 */
package resupdate.analytics

import com.bytedance.ee.bear.contract.ConnectionServiceImpl
import com.bytedance.ee.bear.doc.resupdate.ResourceEnvironment
import log3.BearLogger
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.get

object DownloadAnalytics {
    fun reportFullPkgDownload(duration: Long, isSuccess: Boolean, errorMsg: String, retryCount: Int, canRetry: Boolean) {
        val params = JSONObject()
        // The network status is read when the report is made, not when the download began.
        val connectionState = ConnectionServiceImpl.getInstance().getNetworkState().getStatus()
        try {
            params.put("duration_ms", duration)
            params.put("is_success", isSuccess)
            params.put("errorMsg", errorMsg)
            params.put("retry_count", retryCount)
            // can_retry is sent as the string "true" or "false", while is_success stays a boolean.
            params.put("can_retry", canRetry.toString())
            params.put("downloader", "gecko")
            params.put("doc_network_status", connectionState)
            params.put("slim_res_version", "1.0.24.7813")
            BearLogger.debugTagged("ResAnalytic", "reportFullPkgDownload, params = $params")
        } catch (e: JSONException) {
            BearLogger.errorTaggedWithThrowable("ResAnalytic", "reportFullPkgDownload failed", e)
        }
        // If a put throws, the error is logged and the event is still sent with only the keys
        // added before the failure.
        get<ResourceEnvironment>(ResourceEnvironment::class.java).reportEvent("docs_dev_fullPackage_download_duration", params)
    }

    fun reportFullPkgDownloadCheck(limit: Int, hasFullPkg: Boolean) {
        val params = JSONObject()
        try {
            params.put("limit", limit)
            // has_full_pkg is sent as 1 or 0 rather than as a boolean.
            params.put("has_full_pkg", if (hasFullPkg) 1 else 0)
            params.put("downloader", "gecko")
            params.put("slim_res_version", "1.0.24.7813")
            BearLogger.debugTagged("ResAnalytic", "reportFullPkgDownloadCheck, params = $params")
        } catch (e: JSONException) {
            BearLogger.errorTaggedWithThrowable("ResAnalytic", "reportFullPkgDownloadCheck failed", e)
        }
        get<ResourceEnvironment>(ResourceEnvironment::class.java).reportEvent("docs_fullPackage_download_result_dev", params)
    }
}
