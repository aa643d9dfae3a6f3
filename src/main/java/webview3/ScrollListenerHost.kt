/*
 * Declares registration of a listener for WebView scroll offset changes, current and previous.
 */
package webview3

import android.webkit.WebView

interface ScrollListenerHost {
    fun setOnScrollChangeListener(listener: OnScrollChangeListener)

    interface OnScrollChangeListener {
        fun onScrollChange(view: WebView?, l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
