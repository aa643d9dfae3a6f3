package recording.panel

/**
 * 页面关闭 capability：通知关闭当前页面。
 */
interface PageCloser {
    /**
     * Called when the current recording page should be closed; the implementer decides how.
     */
    fun closePage()
}
