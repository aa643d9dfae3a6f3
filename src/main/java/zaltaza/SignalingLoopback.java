/*
 * Implements the signaling channel by echoing events back to the registered handler on its own
 * handler thread. Connect and Disconnect produce peer-connected and peer-disconnected events. Each
 * message sent to a peer comes back as a message from that same peer, with its text altered.
 */
package zaltaza;

import com.bytedance.sysanix.media.client.ISignalingChannel;
import com.bytedance.sysanix.media.client.ISignalingChannelEventHandler;
import com.bytedance.sysanix.media.utils.LogUtil;

public class SignalingLoopback extends BaseHandlerThread implements ISignalingChannel {
    private static final String TAG = "SignalingLoopback";

    /**
     * Set on the caller's thread and read on the handler thread. While it is null, every posted
     * event is dropped.
     */
    private ISignalingChannelEventHandler eventHandler;

    public SignalingLoopback() {
        this.start("SignalingLoopback");
    }

    @Override
    public void Connect() {
        LogUtil.i(TAG, "Connect");
        post(() -> notifyPeerConnected());
    }

    @Override
    public void Disconnect() {
        LogUtil.i(TAG, "Disconnect");
        post(() -> notifyPeerDisconnected());
    }

    @Override
    public void RegisterEventHandler(ISignalingChannelEventHandler iSignalingChannelEventHandler) {
        LogUtil.i(TAG, "RegisterEventHandler");
        eventHandler = iSignalingChannelEventHandler;
    }

    @Override
    public long SendMessageToPeer(String peerId, String s2) {
        LogUtil.i(TAG, "SendMessageToPeer " + peerId + ", message: " + s2);
        post(()->relayMessage(s2, peerId));
        // Returns 0 at once, before the echo is delivered.
        return 0L;
    }

    private void relayMessage(String msg, String peerId) {
        if (eventHandler == null) {
            return;
        }
        // Every occurrence is replaced, so "offer" becomes "offer-loopback" wherever it appears.
        String output = msg.replace("offer", "offer-loopback");
        eventHandler.OnMessageFromPeer(peerId, output);
    }

    private void notifyPeerConnected() {
        if (eventHandler == null)
            return;
        eventHandler.OnPeerConnected("loopback_peer", "loopback_peer_alice");
    }

    private void notifyPeerDisconnected() {
        if (eventHandler == null)
            return;
        eventHandler.OnPeerDisconnected("loopback_peer");
    }
}
