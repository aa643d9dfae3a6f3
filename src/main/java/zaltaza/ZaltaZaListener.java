/*
 * Receives signaling-state updates, relayed messages and signal-channel extras. P2PSessionManager
 * implements it and posts each call to its handler thread.
 */
package zaltaza;

import com.bytedance.sysanix.p2p.ZaltaZaMessage;
import com.norriren.share.pb.p2p.SignalChannelMessageExtra;

public interface ZaltaZaListener {

    void onZaltaZaInfoUpdate(ZaltaZaMessage state);

    void onRelayMessage(String sessionId, String peerId, String message);

    void onSignalChannelExtra(SignalChannelMessageExtra extra);
}
