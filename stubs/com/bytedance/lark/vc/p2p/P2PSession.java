// Stand-in for the meeting's peer-to-peer media engine (com.bytedance.lark.vc.p2p): no media engine is here; the calls are kept as state.
package com.bytedance.lark.vc.p2p;

import android.content.Context;

import com.bytedance.sysanix.media.client.IVideoSink;
import com.bytedance.sysanix.p2p.P2PSessionConfig;

import java.util.HashMap;
import java.util.Map;

import zaltaza.P2PMediaListener;

/** One media session with a peer, as made by [create]; holds what it was told. */
public class P2PSession {
    public final P2PSessionConfig config;
    public final boolean subscribeOriginal;
    public boolean destroyed;
    public boolean lowFpsMode;
    public final Map<String, IVideoSink> sinks = new HashMap<>();
    public final Map<String, Boolean> originalSubscribed = new HashMap<>();
    public final Map<String, Boolean> sourceNetworkNormal = new HashMap<>();

    private P2PSession(P2PSessionConfig config, boolean subscribeOriginal) {
        this.config = config;
        this.subscribeOriginal = subscribeOriginal;
    }

    public static P2PSession create(Context context, P2PMediaListener listener, SignalingChannelManager channels,
                                    P2PSessionConfig config, Object connectionType, boolean subscribeOriginal) {
        return new P2PSession(config, subscribeOriginal);
    }

    public void destroy() {
        destroyed = true;
    }

    public void setLowFpsMode(boolean low) {
        lowFpsMode = low;
    }

    public void updateRtcScreenStreamAudioVolume(String streamId, int volume) {
    }

    public void onP2PMediaMessage(String sessionId, String roomId, String message) {
    }

    public void updateSourceNetwork(String userId, Boolean normal) {
        sourceNetworkNormal.put(userId, normal);
    }

    public void setRemoteVideoSink(String sessionId, IVideoSink sink) {
        sinks.put(sessionId, sink);
    }

    public void updateOriginalSubState(String streamId, boolean subscribe) {
        originalSubscribed.put(streamId, subscribe);
    }
}
