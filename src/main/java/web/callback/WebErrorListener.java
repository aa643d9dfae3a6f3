/*
 * Receives four kinds of WebView load failure: resource errors, SSL certificate errors, HTTP error
 * responses, and the older form that gives an error code, a description and the failing URL.
 */
package web.callback;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebErrorListener extends WebListener {
    void onReceivedResourceError(WebView view, WebResourceRequest request, WebResourceError error);

    /**
     * The SslErrorHandler is passed so that the listener can proceed with or cancel the load.
     */
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void onReceivedLegacyError(WebView view, int errorCode, String description, String failingUrl);
}
