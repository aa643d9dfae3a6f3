package stats.report

/**
 * WebView type names for reports
 */
object WebViewType {
    /**
     * Get WebView type name
     *
     * @param isWelleNex Whether use TT web view
     * @param isInner Whether to report the inner TT WebView type
     * @return WebView type name
     */
    fun getWebViewTypeName(isWelleNex: Boolean, isInner: Boolean): String {
        // isWelleNex is checked first, so isInner is ignored for the system WebView; (false,
        // true) gives "sys_webview".
        return when {
            !isWelleNex -> "sys_webview"
            isInner -> "tt_webview_inner"
            else -> "tt_webview"
        }
    }

    /**
     * Get basic WebView type name
     *
     * @param isWelleNex Whether use TT web view
     * @return Basic WebView type name
     */
    fun getBasicWebViewTypeName(isWelleNex: Boolean): String {
        // Never returns the inner variant; equivalent to getWebViewTypeName with isInner false.
        return if (isWelleNex) "tt_webview" else "sys_webview"
    }
}
