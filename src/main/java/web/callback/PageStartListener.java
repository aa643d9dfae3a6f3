/*
 * Receives a WebView's page-start notices, with URL and favicon, and its page-finished notices.
 */
package web.callback;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageStartListener extends WebListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
