package webview.container;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import com.bytedance.ee.larkwebview.base.LarkWebView;

/**
 * The windows pages open (window.open): each gets a new web view, handed to the opening page
 * through the message's transport.
 */
final class LifecycleState {
    private static final LifecycleState INSTANCE = new LifecycleState();

    static LifecycleState getInstance() {
        return INSTANCE;
    }

    /** Creates the new window's web view in the activity and sends it to the opener; false when it can't. */
    boolean openWindow(Activity activity, WebView opener, Message resultMsg, Bundle extras) {
        if (activity == null || resultMsg == null || !(resultMsg.obj instanceof WebView.WebViewTransport)) {
            return false;
        }
        LarkWebView window = new LarkWebView(activity);
        window.getSettings().setJavaScriptEnabled(opener.getSettings().getJavaScriptEnabled());
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(window);
        resultMsg.sendToTarget();
        return true;
    }
}
