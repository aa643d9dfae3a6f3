/*
 * Callbacks a WebView container answers, from showing and reloading to pausing and teardown.
 */
package webview.callback

import android.view.View

/**
 * 包含WebView的容器
 */
interface WebPageContainer {

    fun getView(): View

    fun onShow()

    fun reload()

    fun setVisible(isVisible: Boolean)

    /**
     * Receives a load's outcome with its error code; url may be null.
     */
    fun onLoadResult(isSuccess: Boolean, errorCode: String, url: String?)

    fun onDestroy()

    fun pause()

    fun release()
}
