// Stand-in for the video engine SDK (com.ss.ttvideoengine): its log switch (level and output), read by the stand-in engine.
package com.ss.ttvideoengine.utils;

public final class TTVideoEngineLog {
    private static volatile int level;
    private static volatile int output;

    private TTVideoEngineLog() {
    }

    public static void turnOn(int level, int output) {
        TTVideoEngineLog.level = level;
        TTVideoEngineLog.output = output;
    }

    public static boolean isOn() {
        return level > 0;
    }
}
