package chameleon.js

import android.webkit.WebView
import com.ss.android.lark.chameleon.ChameleonConfig
import webview.cache.ResourceHandler

/** Makes the cached-resource handlers of a Chameleon web view, keyed by module name. */
interface ChameleonJsProvider {
    fun createJsObjects(view: WebView, config: ChameleonConfig): Map<String, ResourceHandler>
}
