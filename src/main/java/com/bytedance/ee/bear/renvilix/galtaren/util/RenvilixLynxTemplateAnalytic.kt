/*
 * Makes per-page trackers that share this user's session. Each report sends one event with page,
 * stage, result, elapsed time and user id, plus error fields on failure.
 */
package com.bytedance.ee.bear.renvilix.galtaren.util

import com.bytedance.ee.bear.contract.WebEventBridge
import com.ss.android.lark.passportc.entity.UserSession
import org.koin.java.KoinJavaComponent

/**
 * Analytics of one user's table Lynx pages: each tracker reports its page's load steps (event
 * "ccm_bitable_lynx_template") with the time since the page started.
 */
class RenvilixLynxTemplateAnalytic(private val session: UserSession) {

    inner class Tracker(private val pageId: Int, private val pageName: String?) {
        /**
         * 0 until setStartTime, so a report before then sends a cost of -1.
         */
        private var startTime = 0L

        fun setStartTime() {
            startTime = System.currentTimeMillis()
        }

        fun reportSuccess(stage: String) = track(stage, "success", null, null)

        fun reportFailed(stage: String, message: String, code: Int?) = track(stage, "fail", message, code)

        private fun track(stage: String, result: String, message: String?, code: Int?) {
            // A start at 1000 ms and a report at 1350 ms gives a cost of 350; calling setStartTime
            // again restarts the count.
            val params = mutableMapOf<String, Any?>(
                "page_id" to pageId,
                "page_name" to pageName,
                "stage" to stage,
                "result" to result,
                "cost" to if (startTime > 0) System.currentTimeMillis() - startTime else -1L,
                "user_id" to session.userId,
            )
            // Error fields are added only when given, so success events carry neither.
            if (message != null) params["error_msg"] = message
            if (code != null) params["error_code"] = code
            // Looked up from Koin on every report; with no WebEventBridge registered, nothing is
            // sent.
            KoinJavaComponent.getOrNull<WebEventBridge>(WebEventBridge::class.java)?.trackEvent(EVENT, params)
        }
    }

    fun createTracker(pageId: Int, pageName: String?): Tracker = Tracker(pageId, pageName)

    companion object {
        const val EVENT = "ccm_bitable_lynx_template"
    }
}
