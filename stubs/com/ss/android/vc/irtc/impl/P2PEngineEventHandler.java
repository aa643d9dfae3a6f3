// Stand-in for the RTC engine's interface types (com.ss.android.vc.irtc): no engine is here.
package com.ss.android.vc.irtc.impl;

import com.bytedance.sysanix.media.client.MediaStreamStats;
import com.bytedance.sysanix.p2p.P2PMediaSessionInfo;
import com.bytedance.sysanix.p2p.ZaltaZaMessage;

import java.nio.ByteBuffer;

/** Told by the peer-to-peer sessions of their media and signalling. */
public interface P2PEngineEventHandler {
    void onP2PVideoFrameStall(String sessionId, String peerId, int stallDuration);

    void onP2PMediaStats(String sessionId, String peerId, MediaStreamStats stats);

    void onP2PMediaSessionInfoUpdate(P2PMediaSessionInfo info);

    void onSEIMessageReceived(String sessionId, String roomId, String label, String message, ByteBuffer data);

    void onP2PMediaSessionRtt(String sessionId, String peerId, int rtt);

    void onP2PWeakNetworkDetected(String sessionId, String peerId, boolean localWeak, int turnUp, int turnDown, int level);

    void onP2PFirstRemoteVideoFrame(String sessionId, String roomId, String userId, int width, int height);

    void onZaltaZaInfoUpdate(ZaltaZaMessage message);
}
