// Stand-in for the video engine SDK's play-event log (com.ss.ttvideoengine.log): the listener that is
// told each event and the log format version; no engine plays here, so no event is told.
package com.ss.ttvideoengine.log;

public final class VideoEventManager {
    /** Told each play event (its JSON). */
    public interface Listener {
        void onEvent(String event);
    }

    public static final VideoEventManager instance = new VideoEventManager();

    private Listener listener;
    private int loggerVersion = 1;

    private VideoEventManager() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public void setLoggerVersion(int version) {
        this.loggerVersion = version;
    }

    public int getLoggerVersion() {
        return loggerVersion;
    }
}
