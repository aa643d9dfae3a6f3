/*
 * Wraps one TTVideoEngine for an IPlayer. The engine is made in the constructor with this object
 * as its listener; setSource gives it a direct url, and start, pause and release drive it. Only
 * this class writes the state field, from both the control calls and the engine callbacks, so
 * getState reports whichever happened last. Play uses whatever url was set last.
 */
package player;

import android.content.Context;

import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer;
import com.bytedance.ee.bear.middleground.drive.export.player.view.VideoSurfaceView;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.utils.Error;

import app.player.SurfaceAwarePlayer;
import log3.BearLogger;

/**
 * A document's media player over one video engine: it plays the source it is given and keeps the
 * state the engine reports.
 */
public abstract class BasePlayer implements IPlayer, SurfaceAwarePlayer, VideoEngineListener {
    protected TTVideoEngine videoEngine;
    /** When start was last asked for (elapsed realtime, ms). */
    protected long lastStartTime;
    /**
     * Volatile, so that a write made on one thread, such as by an engine callback, is seen by
     * getState on another.
     */
    private volatile State state = State.IDLE;

    protected BasePlayer(Context context) {
        videoEngine = TTVideoEngineManager.createEngine(context, () -> { }, this,
                infos -> BearLogger.infoTagged("BasePlayer", "engine infos"), 0);
    }

    public void setSource(String url) {
        videoEngine.setDirectURL(url);
    }

    /** Players that show no video draw nowhere: the view is not used. */
    @Override
    public void setVideoSurfaceView(VideoSurfaceView view) {
    }

    @Override
    public void start() {
        // The time is taken before play, so it marks the request rather than the moment the engine
        // starts playing.
        lastStartTime = android.os.SystemClock.elapsedRealtime();
        state = State.PREPARING;
        videoEngine.play();
    }

    public void pause() {
        videoEngine.pause();
    }

    @Override
    public void release() {
        videoEngine.release();
        // Back to IDLE, the state a new player starts in.
        state = State.IDLE;
    }

    public State getState() {
        return state;
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
        state = State.PREPARED;
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
        switch (playbackState) {
            case TTVideoEngine.PLAYBACK_STATE_PLAYING:
                state = State.PLAYING;
                break;
            case TTVideoEngine.PLAYBACK_STATE_PAUSED:
                state = State.PAUSED;
                break;
            case TTVideoEngine.PLAYBACK_STATE_ERROR:
                state = State.ERROR;
                break;
            default:
                // Any other engine state, stopped or unrecognised, is reported as STOPPED.
                state = State.STOPPED;
                break;
        }
    }

    @Override
    public void onCompletion(TTVideoEngine engine) {
        state = State.ENDED;
    }

    @Override
    public void onError(Error error) {
        BearLogger.infoTagged("BasePlayer", "play failed: " + error);
        state = State.ERROR;
    }
}
