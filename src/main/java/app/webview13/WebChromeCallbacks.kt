/*
 * Groups the chrome client calls the container handles: showing and hiding a full-screen custom
 * view, optionally with a requested orientation, and opening and closing windows.
 */
package app.webview13

import android.os.Message
import android.view.View
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebView

/** The window and full-screen callbacks of a web view's chrome client that the web container handles. */
interface WebChromeCallbacks {
    fun showCustomView(view: View, callback: CustomViewCallback)

    fun showCustomViewWithOrientation(view: View, requestOrientation: Int, callback: CustomViewCallback)

    fun hideCustomView()

    fun createWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean

    fun closeWindow(window: WebView)
}
