/*
 * Bridge handler that wraps each incoming string payload in a BridgeReadyModel and passes it to
 * the listener supplied at construction. Each call is logged under the handler's tag before any
 * checks, so ignored calls still show up in the debug log.
 */
package syvirel;

import com.bytedance.ee.bear.document.bridgestatus.BridgeReadyModel;
import com.bytedance.ee.bear.jsbridge.BridgeHandlerV2$_CC;
import com.bytedance.ee.bear.jsbridge.auth.BridgeAuthType;

import log3.BearLogger;
import web.BridgeCallback;
import web.BridgeHandler;

public class SyviRelReadyHandler implements BridgeHandler<String> {
    private BridgeReadyListener listener;
    private final String handlerName = "SyviRelReadyHandler";

    public SyviRelReadyHandler(BridgeReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public BridgeAuthType authType() {
        return BridgeHandlerV2$_CC.$default$authType(this);
    }

    @Override
    public void handle(String input, BridgeCallback callback) {
        BearLogger.debugTagged(handlerName, "handle()... data: " + input);
        // A null listener or null payload ends the call here, with no model built and no listener
        // notified.
        if (listener == null || input == null) return;
        // A fresh model is built per call, so each notification carries its own instance.
        BridgeReadyModel bridgeReadyModel = new BridgeReadyModel();
        bridgeReadyModel.setData(input);
        // 通知桥准备就绪
        listener.onBridgeReady(bridgeReadyModel);
    }
}
