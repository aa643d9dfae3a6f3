/*
 * Gives every listener method an empty body, so a listener overrides only the events it needs. The
 * engine's buffering event is passed to the one-argument onBufferingUpdate, without the engine.
 */
package app.videoplayer;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;

/**
 * Told what a {@link VideoPlayer} does: the engine's events, plus the play position while it
 * plays, a start of play, the buffered percentage and the release. Each does nothing unless
 * overridden.
 */
public class PlayerCallback implements VideoEngineListener {
    /** The play position in milliseconds, told while playing. */
    public void onProgress(int position) {
    }

    /** Play was asked for. */
    public void onPlay() {
    }

    /**
     * Told after the player's engine has been released.
     */
    public void onRelease() {
    }

    /** The buffered share of the video, in percent. */
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
        onBufferingUpdate(percent);
    }
}
