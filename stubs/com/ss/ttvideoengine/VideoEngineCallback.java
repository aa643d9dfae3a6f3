// Stand-in for the video engine SDK (com.ss.ttvideoengine): the engine's full callback: its listener's events, the play time, frames about to be drawn,
// the aspect ratio, the stream bitrate, buffering, and a failed URL.
package com.ss.ttvideoengine;

import java.util.Map;

public interface VideoEngineCallback extends VideoEngineListener {
    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int time) {}
    default void onFrameAboutToBeRendered(TTVideoEngine engine, int degree, long firstRenderTime, long startOffset,
                                          Map<Integer, String> videoInfo) {}
    default void onSARChanged(int sar, int rotation) {}
    default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {}
    default void onABRPredictBitrate(int streamId, int bitrate) {}
    default void onBufferStart(int reason, int afterFirstFrame, int action) {}
    default void onBufferEnd(int code) {}
    default void onFrameDraw(int frameCount, Map map) {}
    default void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String url) {}
}
