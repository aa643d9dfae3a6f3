/*
 * Declares four page events: start, finish, error and SSL error. Each is given the view, context,
 * url and shared values, and the error calls also get a description or the SSL error.
 */
package app.webview2;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.WebView;
import java.util.Map;

/**
 * A web app's page callback. Each call gets the page's view, the application context, the URL and
 * the values the web app registry holds.
 */
public interface WebViewCallback {
    void onPageStarted(WebView view, Context context, String url, Map<String, Object> values);

    void onPageFinished(WebView view, Context context, String url, Map<String, Object> values);

    void onPageError(WebView view, Context context, String url, String description, Map<String, Object> values);

    void onSslError(WebView view, Context context, String url, SslError error, Map<String, Object> values);
}
