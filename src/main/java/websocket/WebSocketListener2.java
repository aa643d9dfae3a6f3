/*
 * Subclasses override only the events they need. WebSocketClient calls most from okhttp's threads;
 * onReconnect, and onFailure for a bad address (with a null response), come on the thread calling
 * connect.
 */
package websocket;

import okhttp3.Response;
import okio.ByteString;

/** Told of a web socket's events; each does nothing unless overridden. */
public abstract class WebSocketListener2 {
    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onBinaryMessage(ByteString bytes) {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }

    /** The client is about to open the socket again after it was lost. */
    public void onReconnect() {
    }
}
