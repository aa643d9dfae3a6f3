/*
 * Reports banner lifecycle to ReachEventTracker, building a fresh BubbleBannerEvent from the
 * ReachInfo on every call. reportShown also stamps the current time and, only for client-bridge
 * bottom reaches, sends a show report before tracking.
 */
package reach.floating

import com.valreria.evdanix.chat.bubble.floating.report.BubbleBannerShowReporter
import reach.ReachInfo
import reach.event.ReachEventCallback
import reach.event.ReachEventTracker

object ReachReporter {
    
    fun reportEvent(info: ReachInfo, callback: ReachEventCallback) {
        ReachEventTracker.trackEvent(
            ReachBannerUtils.buildBannerInfo(info),
            callback
        )
    }
    
    fun reportDismissed(info: ReachInfo) {
        ReachEventTracker.removeEvent(ReachBannerUtils.buildBannerInfo(info))
    }
    
    fun reportShown(info: ReachInfo) {
        val bannerInfo = ReachBannerUtils.buildBannerInfo(info)
        val shownTimeMs = System.currentTimeMillis()
        if (ReachBannerUtils.isClientBridgeBottom(info)) {
            BubbleBannerShowReporter.reportShow(bannerInfo, shownTimeMs)
        }
        ReachEventTracker.trackShown(bannerInfo)
    }
}
