package web.content

import android.webkit.WebView
import webview2.WebViewPlugin

/**
 * 网页内容桥接接口
 * 用于获取和操作网页内容
 */
interface WebContentBridge : WebViewPlugin {
    /**
     * 获取网页内容
     * @param webView WebView实例
     * @param callback 结果回调
     * @param timeout 超时时间(毫秒)，默认2000ms
     */
    fun getWebContent(webView: WebView?, callback: WebContentCallback, timeout: Long = 2000)

    /**
     * 加载网页内容
     */
    fun loadPage(url: String, htmlScript: String, script: String)
}
