/*
 * Holds one SSL error event as an SslDecision: the SslCallback to report to, the WebView, its
 * SslErrorHandler and the SslError. All four are public final fields that only the constructor
 * assigns, and it makes no null checks.
 */
package webview.ssl;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public final class SslErrorDecisionImpl implements SslErrorWebViewClient.SslDecision {
    public final SslCallback callback;
    public final WebView webView;
    public final SslErrorHandler errorHandler;
    public final SslError error;

    public SslErrorDecisionImpl(final SslCallback callback,
                                final WebView webView,
                                final SslErrorHandler errorHandler,
                                final SslError error) {
        this.callback = callback;
        this.webView = webView;
        this.errorHandler = errorHandler;
        this.error = error;
    }
}
