/*
 * Wraps the scene setter that TTWebSdkBridge's factory builds for this WebView. The factory is
 * read once at construction; without one, calls only log. Any Throwable is logged and swallowed.
 */
package app.scc.bridge

import android.webkit.WebView
import com.ss.android.lark.log.Log

class TTWebExtensionBridge(webView: WebView) : SccExtraSceneSetter {

    private val delegate = TTWebSdkBridge.getExtensionFactory()?.invoke(webView)

    override fun setSccExtraScene(scene: String) {
        try {
            delegate?.setSccExtraScene(scene)
            Log.i("TTWebSdkBridge", "setSccExtraScene $scene")
        } catch (error: Throwable) {
            Log.e("TTWebSdkBridge", "setSccExtraScene error scene = $scene", error)
        }
    }

}
