// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.p2p;

import com.norriren.share.pb.p2p.ShareType;

/** A signalling event of a session: its state and what the peer offered. */
public class ZaltaZaMessage {
    public enum SignalingState {
        Send_SYN,
        Received_SYN,
        Received_ACK,
        Received_Bye,
        Send_Switch,
        Disconnect,
    }

    public SignalingState state;
    public String sessionId;
    public String peerId;
    public String sourceId;
    public ShareType shareType;
    public boolean isRelay;
    public boolean isRelayServer;
    public boolean isNetworkDetect;
    public int connectionRetryTimes;
    public String switchReason;

    @Override
    public String toString() {
        return "ZaltaZaMessage{" + state + ", session " + sessionId + ", peer " + peerId + ", source " + sourceId + "}";
    }
}
