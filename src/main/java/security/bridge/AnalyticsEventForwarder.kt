/*
 * Fulfils GuideTracker by forwarding each tracked event to MonitorUtil, holding no state of its
 * own.
 */
package security.bridge

import app.monitor7.GuideTracker
import monitor3.MonitorUtil

/**
 * Simple bridge exposing [MonitorUtil] to other modules.
 */
class AnalyticsEventForwarder : GuideTracker {
    override fun track(
        eventName: String,
        params: Map<String?, Any?>?,
        extra: Map<String?, Any?>?,
        metrics: Map<String?, Any?>?,
        status: Int
    ) {
        // Null maps pass through as given; no filtering happens here.
        MonitorUtil.reportStatusEvent(eventName, params, extra, metrics, status)
    }
}
