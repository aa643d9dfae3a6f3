// Stand-in for the adaptive bitrate SDK's view of the player (com.bytedance.vcloud.abrmodule):
// what it reads of the playback while it chooses a bitrate.
package com.bytedance.vcloud.abrmodule;

public interface IPlayStateSupplier {
    long getBufferedDuration();
}
