package com.bytedance.ee.bear.document.analytic

/** The documents' analytics events, by the name they are tracked under. */
object DocAnalytics {
    /** Events of binding a document's page to its preloaded web view. */
    enum class BindEvent(val eventName: String) {
        /** The SSR template did not report itself preloaded in time. */
        SwipeTouchListener("ccm_ssr_preload_timeout"),
    }
}
