/*
 * Returns fixed callback id strings, one per function, so the native and web sides share a single
 * spelling. Each call returns the same literal, and changing one stops messages from reaching the
 * page handler registered under it.
 */
package app.room.scan

/**
 * The bridge callback IDs under which the meeting's web pages (the fishbone / MyAI page) register their
 * handlers; a native message carries one of them to reach the matching handler.
 */
object WebViewOptions {
    @JvmStatic fun clickPassThroughCallbackId(): String = "vc_web_click_pass_through"
    @JvmStatic fun feedBackCallbackId(): String = "vc_web_feedback"
    @JvmStatic fun fishBoneMarkSyncCallbackId(): String = "vc_web_fishbone_mark_sync"
    @JvmStatic fun locateFishBoneCallbackId(): String = "vc_web_locate_fishbone"
    @JvmStatic fun meetingAiLayoutCallbackId(): String = "vc_web_meeting_ai_layout"
    @JvmStatic fun themeCallbackId(): String = "vc_web_theme"
    @JvmStatic fun viewTypeCallbackId(): String = "vc_web_view_type"
    @JvmStatic fun visibleCallbackId(): String = "vc_web_visible"
}
