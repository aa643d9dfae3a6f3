/*
 * Holds one okhttp WebSocket at a time in a volatile field that connect sets and that disconnect,
 * closure and failure clear, each under the instance lock. An inner okhttp listener forwards every
 * socket event to a replaceable WebSocketListener2, and connect may run again after a drop.
 */
package websocket;

import android.content.Context;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One web socket to a gadget's remote side, opened with okhttp. It tells its listener of each
 * event; with auto-connect it opens as soon as it is built, else on {@link #connect()}.
 */
public class WebSocketClient {
    private static final String TAG = "WebSocketClient";

    private final OkHttpClient httpClient;
    private final String url;
    private volatile WebSocketListener2 listener;
    private volatile WebSocket webSocket;
    private volatile boolean connectedOnce;

    private WebSocketClient(String url) {
        this.url = url;
        // A read timeout of 0 disables okhttp's read timeout, so a quiet socket is not closed for
        // idling.
        this.httpClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    }

    public void setListener(WebSocketListener2 listener) {
        this.listener = listener;
    }

    /** Opens the socket; a socket already open stays. A missing or bad address is a failure. */
    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            AppBrandLogger.e(TAG, "bad socket url: " + url);
            WebSocketListener2 l = listener;
            if (l != null) {
                l.onFailure(e, null);
            }
            return;
        }
        // The first connect skips this; after a disconnect or a dropped socket connectedOnce is
        // already true, so the next connect fires onReconnect, on the caller's thread, before the
        // new socket.
        if (connectedOnce && listener != null) {
            listener.onReconnect();
        }
        connectedOnce = true;
        webSocket = httpClient.newWebSocket(request, new Forwarder());
    }

    public synchronized void disconnect() {
        if (webSocket != null) {
            // 1000 is the normal-closure code; clearing the field at once lets a new connect start
            // while the old socket finishes closing.
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    /** Sends the text; false when the socket is not open or is closing. */
    public boolean send(String message) {
        // Reads the field once, so the check and the send use the same socket; a null message is
        // refused unsent.
        WebSocket socket = webSocket;
        return socket != null && message != null && socket.send(message);
    }

    /**
     * Runs on okhttp's threads; each callback copies the listener once, so a concurrent
     * setListener cannot turn it null between check and call.
     */
    private class Forwarder extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            WebSocketListener2 l = listener;
            if (l != null) l.onOpen(response);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            WebSocketListener2 l = listener;
            if (l != null) l.onMessage(text);
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            WebSocketListener2 l = listener;
            if (l != null) l.onBinaryMessage(bytes);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            WebSocketListener2 l = listener;
            if (l != null) l.onClosing(code, reason);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            // Clears the field before telling the listener, so connect called from onClosed or
            // onFailure opens a new socket instead of returning.
            dropSocket(socket);
            WebSocketListener2 l = listener;
            if (l != null) l.onClosed(code, reason);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            dropSocket(socket);
            WebSocketListener2 l = listener;
            if (l != null) l.onFailure(t, response);
        }
    }

    private synchronized void dropSocket(WebSocket socket) {
        // Identity check: an event from a socket already replaced keeps the newer socket in place.
        if (webSocket == socket) {
            webSocket = null;
        }
    }

    /** Builds a client: its options and address, and whether it opens at once. */
    public static class WebSocketClientBuilder {
        private final Context context;
        private boolean autoConnect = true;
        private SocketOptions options;
        private String url;

        public WebSocketClientBuilder(Context context) {
            this.context = context;
        }

        public WebSocketClientBuilder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public WebSocketClientBuilder setOptions(SocketOptions options) {
            this.options = options;
            return this;
        }

        public WebSocketClientBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** The client for the app; the address given last wins over the options' one. */
        public WebSocketClient build(IAppContext appContext) {
            String address = url != null ? url : (options != null ? options.url : null);
            WebSocketClient client = new WebSocketClient(address);
            // Runs inside build, before setListener can be called, so a bad address is then only
            // logged.
            if (autoConnect) {
                client.connect();
            }
            return client;
        }
    }
}
