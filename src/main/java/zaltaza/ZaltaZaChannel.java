/*
 * Signaling channel that hands its own calls to a P2PSessionEventListener and passes incoming
 * messages to a registered ISignalingChannelEventHandler. Connect reports localId, remoteId and
 * mode to the listener. The listener method it uses is chosen by client role. Outgoing messages
 * also go to the listener. Incoming messages from the SignalingCallback side reach the handler
 * only after RegisterEventHandler. lock3 guards the handler field, so a registration and a
 * delivery never run at the same time.
 */
package zaltaza;

import com.bytedance.sysanix.media.client.ISignalingChannel;
import com.bytedance.sysanix.media.client.ISignalingChannelEventHandler;
import com.bytedance.sysanix.media.utils.LogUtil;
import com.bytedance.sysanix.p2p.P2PSessionConfig;

public class ZaltaZaChannel extends BaseHandlerThread implements ISignalingChannel,
        SignalingCallback {
    private final String localId;
    private final String remoteId;
    private final int mode;
    private final P2PSessionEventListener connector;
    private final P2PSessionConfig.ClientRole clientRole;
    private final Object lock3 = new Object();
    /**
     * Null until RegisterEventHandler runs; read and written only under lock3.
     */
    private ISignalingChannelEventHandler eventHandler = null;

    public ZaltaZaChannel(String local, String remote, P2PSessionEventListener listener, int mode) {
        // The role is fixed to kClient here and the field is final, so Connect always calls
        // onVideoFrameUpdate.
        clientRole =  P2PSessionConfig.ClientRole.kClient;
        localId = local;
        remoteId = remote;
        this.mode = mode;
        connector = listener;
    }

    @Override
    public void Connect() {
        if (clientRole == P2PSessionConfig.ClientRole.kClient) {
            connector.onVideoFrameUpdate(localId, remoteId, mode);
        } else {
            connector.onP2PMediaSessionRttReport(localId, remoteId, mode);
        }
    }

    @Override
    public void Disconnect() {

    }

    @Override
    public void RegisterEventHandler(ISignalingChannelEventHandler handler) {
        LogUtil.i("ChannelBvServer", "RegisterEventHandler handler " + handler);

        synchronized (lock3) {
            // A later registration replaces the earlier handler.
            eventHandler = handler;
            LogUtil.i("ChannelBvServer", "RegisterEventHandler mSignalingEventHandler done");
        }
    }

    /**
     * Every outgoing message is handed to the listener's onZaltaZaFailure with localId and
     * the target user; the return value is always 0.
     */
    @Override
    public long SendMessageToPeer(String userId, String message) {
        connector.onZaltaZaFailure(localId, userId, message);
        return 0;
    }

    @Override
    public void onSignalingMessage(String userId, String message) {
        synchronized (lock3) {
            // Messages that arrive before a handler is registered are logged and dropped, not
            // queued.
            if (eventHandler == null) {
                LogUtil.i("ChannelBvServer","onMediaMessage mSignalingEventHandler is null");
                return;
            }

            // The handler is invoked while lock3 is held, so a concurrent registration waits until
            // delivery finishes.
            eventHandler.OnMessageFromPeer(userId, message);
        }

    }
}
