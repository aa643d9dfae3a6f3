/*
 * Builds a WebViewHost for a Context, choosing between two web view implementations by the flag
 * from WebUnionUtil.shouldUseLarkWeb() and logging that flag on each call.
 */
package webview.factory2

import android.content.Context
import app.report7.ModuleLogger
import app.webview5.WebViewHost
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.util.WebUnionUtil
import com.bytedance.ee.larkwebview.webview_api.adapter.LarkWebViewAdapter
import com.ss.android.lark.log.Log
import com.ss.android.lark.officewebview.base.WelsaNixView
import com.ss.android.lark.officewebview.webview_api.adapter.WelsaNixViewAdapter

object UnionWebViewFactory {

    /**
     * 创建适配器
     */
    fun createAdapter(context: Context): WebViewHost {
        // The flag is read on every call, not cached, so separate calls can return different
        // adapter types.
        val welsaNixToLarkWebFG = WebUnionUtil.shouldUseLarkWeb()
        val message = "welsaNixToLarkWebFG = $welsaNixToLarkWebFG"
        ModuleLogger.recordCallSite("modules/platform/lark-webview/lark-webview-base/", "UnionWebViewFactory", "17")
        Log.i("UnionWebViewFactory", message)
        // True wraps a LarkWebView and false an WelsaNixView; both are returned as the same
        // WebViewHost type.
        return if (welsaNixToLarkWebFG) {
            // Each call constructs a fresh view bound to the given context.
            LarkWebViewAdapter(LarkWebView(context))
        } else {
            WelsaNixViewAdapter(WelsaNixView(context))
        }
    }
}
