/*
 * The browser contract that plugins use. Its default loadUrl does nothing when getWebView returns
 * null, so implementers only need to supply the view and the id.
 */
package com.bytedance.ee.bear.browser;

import android.webkit.WebView;

/** A document's browser: its WebView and the id it is known by. */
public interface BrowserWeb {
    WebView getWebView();

    String getWebViewId();

    /** Loads the URL (or runs the javascript: URL) in the WebView, if there is one. */
    default void loadUrl(String url) {
        WebView webView = getWebView();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /** Told of the browser's render process ending: crashed, or killed at the given priority. */
    interface BrowserEventListener {
        void onRenderProcessGone(boolean crash, int rendererPriority);
    }
}
