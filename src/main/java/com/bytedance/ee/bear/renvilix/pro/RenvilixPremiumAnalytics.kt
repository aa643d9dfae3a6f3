/*
 * Sends analytics events through an EventSink that is looked up in Koin on each call.
 */
package com.bytedance.ee.bear.renvilix.pro

import eventsink.EventSink
import org.koin.java.KoinJavaComponent

/** The advanced permission pages' events, sent to the program's event sink. */
object RenvilixPremiumAnalytics {
    const val EVENT_RULESETTING_VIEW = "ccm_bitable_premium_permission_rulesetting_view"

    /** A role's permission page was shown. */
    @JvmStatic
    fun reportRulesettingView() {
        // getOrNull turns the call into a no-op when no EventSink is registered.
        KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java)?.sendEvent(EVENT_RULESETTING_VIEW, emptyMap())
    }
}
