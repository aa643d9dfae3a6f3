/*
 * Lets a listener supply or take over WebView loads in two forms: one takes a WebResourceRequest,
 * the other a plain URL string.
 */
package web.callback;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface RequestInterceptor extends WebListener {
    /**
     * A returned WebResourceResponse provides the content for the request, and the boolean methods
     * report whether the load is overridden.
     */
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    boolean shouldOverrideRequest(WebView view, WebResourceRequest request);

    WebResourceResponse shouldInterceptUrl(WebView view, String url);

    boolean shouldOverrideUrl(WebView view, String url);
}
