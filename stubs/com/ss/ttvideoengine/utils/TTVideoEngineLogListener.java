package com.ss.ttvideoengine.utils;

/**
 * Stand-in for the video engine SDK's console-log listener type: the engine (not rebuilt here) hands
 * each line of its log to the listener registered with it.
 */
public interface TTVideoEngineLogListener {
    void consoleLog(String message);
}
