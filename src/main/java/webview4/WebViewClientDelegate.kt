/*
 * Forwards each WebViewClient callback it overrides straight to the wrapped delegate, with the
 * same arguments, and for shouldOverrideKeyEvent it returns the delegate's answer. Nothing runs
 * before or after the forward, and these overrides never call the Passport super method. Callbacks
 * not overridden here keep Passport's behavior and do not reach the delegate.
 */
package webview4

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import webbase.Passport

/**
 * 封装WebViewClient，将回调转发给被包装的实例
 *
 */
class WebViewClientDelegate(
    private val delegate: WebViewClient
) :
    Passport() {
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        delegate.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        delegate.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        delegate.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        delegate.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        delegate.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        delegate.onPageStarted(view, url, favicon)
    }

    /**
     * The delegate owns the request and must answer it with proceed, cancel or ignore; this class
     * does none of them.
     */
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        delegate.onReceivedClientCertRequest(view, request)
    }

    /**
     * Only this older error signature is forwarded; the WebResourceRequest variant keeps
     * Passport's behavior.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        delegate.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * The handler goes to the delegate untouched, so the auth request is answered only if the
     * delegate calls proceed or cancel.
     */
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        delegate.onReceivedLoginRequest(view, realm, account, args)
    }

    /**
     * Only the delegate can proceed or cancel the SSL handler; nothing here answers it first.
     */
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        delegate.onReceivedSslError(view, handler, error)
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        response: SafeBrowsingResponse?
    ) {
        // The delegate must reply through response, for example with showInterstitial; it is
        // passed on untouched.
        delegate.onSafeBrowsingHit(view, request, threatType, response)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        delegate.onScaleChanged(view, oldScale, newScale)
    }

    @Deprecated("Deprecated in Java")
    override fun onTooManyRedirects(
        view: WebView?,
        cancelMsg: Message?,
        continueMsg: Message?
    ) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        delegate.onUnhandledKeyEvent(view, event)
    }

    /**
     * Returning true tells the WebView that the delegate handled the key, so it is not dispatched
     * further.
     */
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return delegate.shouldOverrideKeyEvent(view, event)
    }
}
