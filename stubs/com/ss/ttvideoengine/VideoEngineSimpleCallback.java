// Stand-in for the video engine SDK (com.ss.ttvideoengine): a callback that ignores every event it does not override.
package com.ss.ttvideoengine;

public abstract class VideoEngineSimpleCallback implements VideoEngineCallback {
}
