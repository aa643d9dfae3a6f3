/*
 * Declares the hooks a WebView host can call on lifecycle, loading, input, request and error
 * events. Every method has a default body, so an implementer overrides only what it needs. Boolean
 * hooks default to false and interceptRequest defaults to null. The two shouldOverrideUrlLoading
 * overloads return a nullable Boolean whose default is null, a third result apart from true and
 * false.
 */
package webview2

import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.webview14.WebContainer
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.norriren.framework.apiplugin.ApiPluginBase
import com.ss.android.lark.openapi.move.AbstractInjectWebViewDelegate
import webcontext.ExtensionContext

interface WebViewCallback {

    fun injectWebView(delegate: AbstractInjectWebViewDelegate?, parent: ViewGroup?, container: WebContainer) {}

    fun onStateChanged(state: Int, context: ExtensionContext?, view: LarkWebView?) {}

    /** loading */
    fun onPageStarted(context: ExtensionContext?, view: LarkWebView?) {}

    /** 页面可见 */
    fun onPageCommitVisible(context: ExtensionContext?, view: LarkWebView?) {}

    fun onTitleReceived(title: String) {}

    /**
     * 注册新的API Plugin
     */
    fun onPluginsRegistered(callback: (java.util.HashMap<String, ApiPluginBase>) -> Unit) {}

    /**
     * 是否处理返回键
     *
     * @return true | false
     */
    fun handleBackPress(context: ExtensionContext?, view: LarkWebView?): Boolean { return false }

    fun onViewAttached(context: ExtensionContext?, view: LarkWebView?) {}

    fun handleKeyEvent(context: ExtensionContext?, view: LarkWebView?): Boolean { return false }

    fun onViewDetached(context: ExtensionContext?, view: LarkWebView?) {}

    fun onAppLoaded(context: IAppContext?, url: String?) {}

    /** 数据加载完成 */
    fun onDataLoaded(context: ExtensionContext?) {}

    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}

    /**
     * The null default supplies no response of its own for the request.
     */
    fun interceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? { return null }

    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean { return false }

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?): Boolean { return false }

    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?): Boolean { return false }

    /**
     * This error hook takes the raw error code, description and URL instead of request objects.
     */
    fun onLegacyError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?): Boolean { return false }

    fun onDestroy() {}

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?): Boolean { return false }

    fun onUrlResolved(url: String) {}

    /**
     * This overload takes the request object, and the next one takes a URL string. Both default to
     * null rather than false.
     */
    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean? { return null }

    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean? { return null }

}
