/*
 * Returns the WebView's URL, else the host's, read on the main thread: directly when already
 * there, otherwise via a task at the front of the main queue while the caller blocks up to three
 * seconds.
 */
package webview.url

import android.webkit.WebView
import app.webview8.WebViewHost
import bridgeutil.BridgeContextUtils

object WebViewUrlResolver {

    fun resolveUrl(hostView: WebView?, webViewHost: WebViewHost?): String? {
        if(BridgeContextUtils.isMainThread){
            return hostView?.url?:webViewHost?.url
        }
        // 切到主线程读取 url，最多等待 3 秒
        val lock = Object()
        var result:String? = null
        var done = false
        BridgeContextUtils.mainHandler.postAtFrontOfQueue({
            val url = hostView?.url?:webViewHost?.url
            synchronized(lock) {
                result = url
                done = true
                lock.notify()
            }
        })
        synchronized(lock) {
            val deadline = System.currentTimeMillis() + 3000L
            var remaining = 3000L
            // Looping covers spurious wakeups; after a timeout, result stays null.
            while (!done && remaining > 0) {
                lock.wait(remaining)
                remaining = deadline - System.currentTimeMillis()
            }
        }
        return result
    }
}
