/*
 * Pairs a WebView with one JS bridge handler that callers store and fetch; the view itself only
 * holds the reference and never calls it.
 */
package com.bytedance.ee.bear.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import bridge.BridgeHandler;

/** A document's WebView with the JS bridge handler that answers its page's calls. */
public class BridgeWebViewV2 extends WebView {
    /**
     * Null until setBridge is first called.
     */
    private BridgeHandler<?, ?> bridge;

    public BridgeWebViewV2(Context context) {
        super(context);
    }

    public BridgeWebViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeHandler<?, ?> getBridge() {
        return bridge;
    }

    public void setBridge(BridgeHandler<?, ?> bridge) {
        this.bridge = bridge;
    }
}
