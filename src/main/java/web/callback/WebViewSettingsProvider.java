/*
 * Supplies a WebViewExtension settings object and is notified when a LarkWebView has been created.
 */
package web.callback;

import com.bytedance.ee.larkwebview.base.LarkWebView;

import app.webview.WebViewExtension;

public interface WebViewSettingsProvider extends WebListener {
    WebViewExtension getSettings();

    void onWebViewCreated(LarkWebView webView);
}
