// Stand-in for the meeting's peer-to-peer media engine (com.bytedance.lark.vc.p2p): no media engine is here; the calls are kept as state.
package com.bytedance.lark.vc.p2p;

import java.util.ArrayList;
import java.util.List;

import zaltaza.ZaltaZaListener;

/** The signalling channels of the sessions: who hears them, and the switches sent to peers. */
public class SignalingChannelManager {
    private ZaltaZaListener listener;
    private final List<String> sentSwitches = new ArrayList<>();

    public void setListener(ZaltaZaListener listener) {
        this.listener = listener;
    }

    public ZaltaZaListener getListener() {
        return listener;
    }

    /** Tells the peer that the session switches to RTC, and why. */
    public synchronized void sendSwitchAsync(String sessionId, String peerId, String reason) {
        sentSwitches.add(sessionId + "/" + peerId + "/" + reason);
    }

    public synchronized List<String> getSentSwitches() {
        return new ArrayList<>(sentSwitches);
    }
}
