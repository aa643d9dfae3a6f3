// Stand-in for the meeting's peer-to-peer media engine (com.bytedance.lark.vc.p2p): no media engine is here; the calls are kept as state.
package com.bytedance.lark.vc.p2p;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The engine that makes sessions; holds whether each RTC screen stream is subscribed. */
public class P2PEngine {
    private final Map<String, Boolean> rtcScreenSubscribed = new ConcurrentHashMap<>();

    public void subscribeRtcScreenStream(String streamId, boolean isScreen, boolean subscribe) {
        rtcScreenSubscribed.put(streamId, subscribe);
    }

    /** Whether the RTC screen stream is subscribed, or null when never asked. */
    public Boolean isRtcScreenStreamSubscribed(String streamId) {
        return rtcScreenSubscribed.get(streamId);
    }
}
