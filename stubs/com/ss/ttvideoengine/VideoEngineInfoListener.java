// Stand-in for the video engine SDK (com.ss.ttvideoengine): told the engine's notes about itself.
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(VideoEngineInfos infos);
}
