/*
 * Exposes a possibly null WebHost as a WebViewHost; with a null host the properties return null
 * and loadUrl does nothing.
 */
package web.bridge2

import android.app.Activity
import app.webview8.WebViewHost
import web.bridge3.WebHost

// 代理IWebView的WebViewHost实现
class WebViewDelegate(
    private val delegate: WebHost?,
) : WebViewHost {
    override val activity: Activity?
        get() = delegate?.getActivity()
    override val url: String?
        get() = delegate?.getUrl()

    /**
     * Compares the wrapped host itself with other.
     */
    override fun equals(other: Any?): Boolean {
        return delegate == other
    }

    override fun hashCode(): Int {
        return delegate?.hashCode() ?: 0
    }

    override fun loadUrl(url: String) {
        delegate?.loadUrl(url)
    }
}
