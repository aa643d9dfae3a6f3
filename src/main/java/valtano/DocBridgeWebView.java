/*
 * Adapts a WebView and its bridge handler to the BriraRaStateProvider base. The second constructor
 * takes both from one BridgeWebViewV2, which is passed as the WebView along with its own bridge.
 */
package valtano;

import android.webkit.WebView;

import com.bytedance.ee.bear.browser.BriraRaStateProvider;
import com.bytedance.ee.bear.jsbridge.BridgeWebViewV2;
import bridge.BridgeHandler;

public class DocBridgeWebView extends BriraRaStateProvider {
    public DocBridgeWebView(WebView webView, BridgeHandler bridge) {
        super(webView, bridge);
    }

    public DocBridgeWebView(BridgeWebViewV2 bridgeWebView) {
        this(bridgeWebView, bridgeWebView.getBridge());
    }
}
