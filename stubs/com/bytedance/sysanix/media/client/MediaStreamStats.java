// Stand-in for the media SDK's peer-to-peer engine (com.bytedance.sysanix): no media engine is here.
package com.bytedance.sysanix.media.client;

/** The statistics of a media stream (bitrate in kbps, frame rate, lost packets). */
public class MediaStreamStats {
    public int bitrate;
    public int frameRate;
    public int lostPackets;
}
