// Stand-in for the video engine SDK's play-event log (com.ss.ttvideoengine.log): what an engine's
// creator is told of its play events; no engine plays here, so it is told none.
package com.ss.ttvideoengine.log;

public interface VideoEventListener {
    void onEvent();
}
