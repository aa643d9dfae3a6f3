// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.media.client;

/** Told by a signalling channel of its peer. */
public interface ISignalingChannelEventHandler {
    void OnMessageFromPeer(String peerId, String message);

    void OnPeerConnected(String peerId, String peerName);

    void OnPeerDisconnected(String peerId);
}
