/*
 * Times full-package downloads for subclasses of ResourceUpdateBase. markStart records an uptime
 * stamp, and a later reportSuccess or reportFailure sends the elapsed milliseconds through
 * DownloadAnalytics.
 */
package resupdate.analytics

import android.os.SystemClock
import com.bytedance.ee.bear.doc.resupdate.EChannel
import com.bytedance.ee.bear.doc.resupdate.ResourceUpdateBase

open class FullPkgDownloadTimer : ResourceUpdateBase() {
    private var startTime: Long = 0

    fun markStart() {
        // uptimeMillis stops during deep sleep, so time the device spends asleep is left out of
        // the duration.
        startTime = SystemClock.uptimeMillis()
    }

    protected fun reportFailure(channel: String, msg: String?, retryCount: Int, canRetry: Boolean) {
        // Reports on any other channel are ignored, so only the full-package channel is timed.
        if (channel == EChannel.DOCS_FULLPKG_CHANNEL.toString()) {
            val endTime = SystemClock.uptimeMillis()
            // A null message is reported as "error".
            DownloadAnalytics.reportFullPkgDownload(endTime - startTime, false, msg ?: "error", retryCount, canRetry)
        }
    }

    protected fun reportSuccess(channel: String, retryCount: Int, canRetry: Boolean) {
        if (channel == EChannel.DOCS_FULLPKG_CHANNEL.toString()) {
            val endTime = SystemClock.uptimeMillis()
            DownloadAnalytics.reportFullPkgDownload(endTime - startTime, true, "success", retryCount, canRetry)
        }
    }
}
