/*
 * Receives render-process-gone events and returns whether it handled them; it is also told about
 * URL loads.
 */
package web.callback;

import android.webkit.WebView;

import com.bytedance.ee.larkwebview.util.RenderProcessGoneInfo;

public interface WebViewEventListener extends WebListener {
    boolean onHandleEvent(WebView view, RenderProcessGoneInfo info);

    void onLoadUrl(WebView view, String url);
}
