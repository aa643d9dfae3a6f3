/*
 * Callbacks that receive the WebView and its render-process state when that process becomes
 * unresponsive or responsive again.
 */
package webkit;

import android.webkit.WebView;

public abstract class WebViewRenderProcessClient {

    public abstract void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcessState webViewRenderProcessState);

    public abstract void onRenderProcessResponsive(WebView webView, WebViewRenderProcessState webViewRenderProcessState);
}
