package welsanix;

import android.webkit.WebView;

/**
 * Single-method check on whether an existing WebView is acceptable to the caller.
 */
public interface WebViewChecker {

    /**
     * 判断给定的 {@link WebView} 是否适用
     *
     * @param webView 现有的WebView
     */
    boolean accepts(WebView webView);
}
