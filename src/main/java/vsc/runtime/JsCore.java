/*
 * Wraps a WebSocketClient whose URL comes from RuntimeConfigProvider and which is built with
 * autoConnect off. start and stop connect and disconnect it, and sendMessage writes one text frame
 * and logs send's boolean result.
 */
package vsc.runtime;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.gadget.monitor.event.MonitorEvent2;
import com.ss.android.lark.openplatform.common.service.AppbrandContext;

import websocket.SocketOptions;
import websocket.WebSocketClient;
import websocket.WebSocketListener2;

import runtimeconfig.RuntimeConfigProvider;
import monitorevent.MonitorEventKeys;

public class JsCore {

    private WebSocketClient webSocket;

    JsCore(IAppContext appContext) {
        WebSocketClient.WebSocketClientBuilder builder = new WebSocketClient.WebSocketClientBuilder(AppbrandContext.getInst().getApplicationContext());
        SocketOptions options = new SocketOptions();
        options.url = RuntimeConfigProvider.getInstance().getSocketUrl();

        // With autoConnect false, the connection is made only when start() runs; a CORE_CREATE
        // monitor event with protocol 1 is flushed right after building.
        webSocket = builder.setAutoConnect(false).setOptions(options).setUrl(options.url).build(appContext);
        new MonitorEvent2(MonitorEventKeys.CORE_CREATE, appContext)
                .addCategoryValue("protocol", 1).flush();
    }

    public void start() {
        if (webSocket != null) {
            webSocket.connect();
        }
    }

    public void stop() {
        if (webSocket != null) {
            webSocket.disconnect();
        }
    }

    /**
     * Unlike the other methods, this does not check webSocket for null.
     */
    public void setListener(WebSocketListener2 wsListener) {
        webSocket.setListener(wsListener);
    }

    public void sendMessage(String message) {
        if (webSocket != null) {
            // The send result is only logged, not returned, so callers cannot tell whether a
            // message was written.
            boolean res = webSocket.send(message);
            AppBrandLogger.i("VscJsCore", "vsJsCore send ret: " + res);
        }
    }
}
