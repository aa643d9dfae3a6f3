// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.p2p;

/** The state of a media session with a peer, and why it failed. */
public class P2PMediaSessionInfo {
    public enum P2PMediaSessionState {
        kMediaSessionConnecting,
        kMediaSessionConnected,
        kMediaSessionSwitchToRTC,
        kMediaSessionICEDisconnected,
        kMediaSessionICEFailure,
    }

    public String mSessionId;
    public String mPeerId;
    public P2PMediaSessionState mState;
    public String mFailureReason;

    @Override
    public String toString() {
        return "P2PMediaSessionInfo{" + mSessionId + ", " + mPeerId + ", " + mState + ", " + mFailureReason + "}";
    }
}
