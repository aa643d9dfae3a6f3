/*
 * Callbacks for per-session media events: stream stats, video stalls, session state changes, the
 * first remote frame, SEI messages, round-trip time and weak-network detection. Each call names
 * the session by id, and most also name a peer. P2PSessionManager implements it, passing some
 * events straight to its event handler and posting others to its handler thread.
 */
package zaltaza;

import com.bytedance.sysanix.media.client.MediaStreamStats;
import com.bytedance.sysanix.p2p.P2PMediaSessionInfo;

import java.nio.ByteBuffer;

public interface P2PMediaListener {
    void onP2PMediaStats(String sessionId, String peerId, MediaStreamStats stats);

    void onVideoFrameStall(String sessionId, String peerId, int stallDuration);

    void onP2PMediaSessionInfoUpdate(String sessionId, P2PMediaSessionInfo sessionInfo);

    void onP2PFirstRemoteVideoFrame(String sessionId, String peerId, String msg, int width, int height);

    void onSEIMessageReceived(String sessionId, String peerId, String rtc_room_id, String rtc_user_id, ByteBuffer message);

    void onP2PMediaSessionRtt(String sessionId, String peerId, int rtt);

    void onP2PWeakNetworkDetected(String sessionId, String peerId, boolean local_weak, int turnup, int turndown, int level);
}
