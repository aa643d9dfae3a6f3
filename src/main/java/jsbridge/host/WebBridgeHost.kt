/*
 * Gives a bridge module what it needs to answer a page's call.
 */
package jsbridge.host

import android.app.Activity
import android.webkit.WebView
import com.bytedance.caijing.sdk.infra.base.api.container.interfaceWrapper.JSBResult

/** Where a bridge module hands its result: the page's activity and web view, and the call it answers. */
interface WebBridgeHost {
    fun handleResult(jsbResult: JSBResult?)

    /**
     * The activity and web view may be absent, so callers check for null.
     */
    fun getActivity(): Activity?

    fun getWebView(): WebView?

    fun getCallbackId(): String
}
