package com.bytedance.ee.bear.browser;

import android.webkit.WebView;

/** A document's browser: its WebView and the id it is known by. */
public interface BrowserWeb {
    WebView getWebView();

    String getWebViewId();
}
