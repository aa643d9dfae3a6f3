// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.p2p;

/** The config of one peer-to-peer session, made from the signalling message that asked for it. */
public class P2PSessionConfig {
    public enum ShareType {
        kP2PUnknown,
        kP2PMeeting1v1,
        kP2PShareScreenCast,
        kP2PShareScreenToRoom,
        kP2PRelay,
    }

    public enum ClientRole {
        kClient,
        kServer,
    }

    public final String mSettings;
    public ClientRole role;
    public String mSessionId;
    public String mLocalId;
    public String mPeerId;
    public String mSourceId;
    /** Set (to unknown until converted) when the message names a share type. */
    public ShareType shareType;
    public boolean isRelay;
    public boolean isRelayServer;
    public boolean support4K;
    public int mConnectionRetryTimes;
    public String rtcRoomId;
    public boolean isNetworkDetect;

    public P2PSessionConfig(ZaltaZaMessage message, String settings) {
        this.mSettings = settings;
        this.mSessionId = message.sessionId;
        this.shareType = message.shareType != null ? ShareType.kP2PUnknown : null;
    }

    @Override
    public String toString() {
        return "P2PSessionConfig{" + mSessionId + ", " + role + ", peer " + mPeerId + ", source " + mSourceId + ", " + shareType + "}";
    }
}
