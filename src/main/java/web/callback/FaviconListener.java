/*
 * Supplies a favicon bitmap and receives page titles along with the LarkWebView that reported
 * them.
 */
package web.callback;

import android.graphics.Bitmap;

import com.bytedance.ee.larkwebview.base.LarkWebView;

public interface FaviconListener extends WebListener {
    Bitmap getFavicon();

    void onReceivedTitle(String title, LarkWebView webView);
}
