/*
 * Wraps a WebView and an untyped bridge object as a BrowserWeb. The id is the WebView's identity
 * hash in hex, so it stays the same for one WebView whatever it loads. Keyboard state is read from
 * the window insets.
 */
package com.bytedance.ee.bear.browser;

import android.os.Build;
import android.view.WindowInsets;
import android.webkit.WebView;

/** The keyboard state of a document's WebView, with the JS bridge that goes with it; the browser of a plugin host. */
public class BriraRaStateProvider implements BrowserWeb {
    private final WebView webView;
    private final Object bridge;

    public BriraRaStateProvider(WebView webView, Object bridge) {
        this.webView = webView;
        this.bridge = bridge;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public String getWebViewId() {
        return Integer.toHexString(System.identityHashCode(webView));
    }

    /** The JS bridge handler of the WebView. */
    public Object getBridge() {
        return bridge;
    }

    /** Whether the soft keyboard shows over the WebView's window. */
    public boolean isKeyboardVisible() {
        // The IME inset type only exists from API 30 on, so below that the keyboard always counts
        // as hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        WindowInsets insets = webView.getRootWindowInsets();
        // A view that is not attached has no insets, which counts as hidden.
        return insets != null && insets.isVisible(WindowInsets.Type.ime());
    }
}
