// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.p2p;

/** The peer-to-peer engine's config: the RTC room, this client, the settings (JSON) and 4K support. */
public class P2PEngineConfig {
    public String mRtcRoomId;
    public String mLocalId;
    public String mSettings;
    public boolean mSupport4K;
}
