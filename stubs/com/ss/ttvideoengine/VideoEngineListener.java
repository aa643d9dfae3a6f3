// Stand-in for the video engine SDK (com.ss.ttvideoengine): told what the engine does with a video: preparing, loading, playing, ending, failing.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface VideoEngineListener {
    default void onPrepare(TTVideoEngine engine) {}
    default void onPrepared(TTVideoEngine engine) {}
    default void onRenderStart(TTVideoEngine engine) {}
    default void onReadyForDisplay(TTVideoEngine engine) {}
    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {}
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {}
    default void onBufferingUpdate(TTVideoEngine engine, int percent) {}
    default void onCompletion(TTVideoEngine engine) {}
    default void onError(Error error) {}
    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}
    default void onStreamChanged(TTVideoEngine engine, int type) {}
    default void onVideoStatusException(int status) {}
}
