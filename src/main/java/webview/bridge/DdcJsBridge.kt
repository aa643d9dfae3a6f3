/*
 * Relays two page-script callbacks to a listener on the Android main thread, turning null strings
 * into empty ones.
 */
package webview.bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class DdcJsBridge(listener: DdcListener) {

    var listener: DdcListener = listener
        private set

    @JavascriptInterface
    fun collectDDCInfo(info: String?) {
        // Bridge calls arrive off the UI thread, so posting to the main looper runs the listener
        // there instead.
        Handler(Looper.getMainLooper()).post {
            listener.onCollectDdcInfo(info ?: "")
        }
    }

    @JavascriptInterface
    fun ddcCallback(result: String?) {
        Handler(Looper.getMainLooper()).post {
            listener.onDdcCallback(result ?: "")
        }
    }
}
