// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.media.client;

/** The signalling channel that a peer-to-peer session talks to its peer through. */
public interface ISignalingChannel {
    void Connect();

    void Disconnect();

    void RegisterEventHandler(ISignalingChannelEventHandler handler);

    long SendMessageToPeer(String peerId, String message);
}
