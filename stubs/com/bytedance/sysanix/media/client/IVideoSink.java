// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.media.client;

/** Where a remote video's frames are drawn. */
public interface IVideoSink {
}
