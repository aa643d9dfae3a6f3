package webview.bridge2;

import android.webkit.WebView;

/**
 * A single check made against a WebView whose boolean result answers whether to intercept.
 */
public interface WebViewRequestFilter {

  boolean shouldIntercept(WebView webView);
}
