/*
 * Wraps one engine made from the config and keeps the player status in step with the engine's
 * events. onPrepared sets PREPARED, playing and paused states set PLAYING and PAUSED, completion
 * sets COMPLETE and errors set ERROR. Each engine event is passed to every registered callback
 * after the status has changed, so a callback that reads getStatus sees the new state. While the
 * engine reports playing, a main-thread tick sends the play position every 500 ms. Any other
 * playback state, completion, error, stop or release cancels it. Callbacks are added but never
 * removed, and the copy-on-write list lets one be added during a fan-out.
 */
package app.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;
import com.ss.android.lark.inno.common.player.display.VideoView;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.utils.Error;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import player2.ConfigurableEngineFactory;
import player2.PlayerConfig;

/**
 * The minutes' player over one video engine, built from a {@link PlayerConfig}: it keeps the
 * player's status from the engine's events, tells them to its {@link PlayerCallback}s and, while
 * playing, tells the play position every {@link #PROGRESS_INTERVAL_MS} ms.
 */
public class VideoPlayer extends AbstractPlayer {
    static final long PROGRESS_INTERVAL_MS = 500;

    private final TTVideoEngine engine;
    private final PlayerConfig config;
    /**
     * Bound to the main looper, so progress ticks and their onProgress calls run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reports the position to every callback and posts itself again 500 ms later, so it runs until
     * it is removed from the handler.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            for (PlayerCallback callback : callbacks) {
                callback.onProgress(getCurrentPosition());
            }
            // The tick keeps itself going by posting again. Every removeCallbacks call ends the
            // chain, and the only post follows a remove, so two chains never run at once.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };
    /** The adapter and its layer host each set one; both are told. */
    private final List<PlayerCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Set by prepare and cleared by start, so it tells whether the last request was to load
     * without playing.
     */
    private boolean prepareOnly;
    /**
     * True from start until the next stop or new url; release leaves it unchanged.
     */
    private boolean started;
    /**
     * Tracks the engine's load state: true only while the engine reports stalled.
     */
    private boolean buffering;
    private long bufferedPosition;
    private String token;

    public VideoPlayer(Context context, PlayerConfig config) {
        this.config = config;
        this.engine = ConfigurableEngineFactory.createEngine(context, config);
        // The listener is set once here, so the status follows the engine from its first event.
        engine.setListener(new EngineListener());
    }

    /** Adds the callback to those told of the player's events. */
    public void setPlayerCallback(PlayerCallback callback) {
        // Null and repeated callbacks are ignored, so each callback hears an event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Draws the video in the view's surface while it has one. */
    public void attachView(VideoView view) {
        // Each surface the view reports is handed straight to the engine's setSurface.
        view.setSurfaceListener(engine::setSurface);
    }

    /** The record's access token, sent with each request for the video. */
    public void setToken(String token) {
        this.token = token;
        // A null or empty token is still stored but sends no header.
        if (!TextUtils.isEmpty(token)) {
            engine.setCustomHeader("x-minutes-token", token);
        }
    }

    public String getToken() {
        return token;
    }

    public void setMuted(boolean muted) {
        engine.setIsMute(muted);
    }

    public boolean isMuted() {
        return engine.isMute();
    }

    public void setLooping(boolean looping) {
        engine.setLooping(looping);
    }

    /** Playing has stalled while data loads. */
    public boolean isBuffering() {
        return buffering;
    }

    public boolean isPlaybackPaused() {
        return isPaused();
    }

    /** Plays from the url; through the media data loader when the config turns it on. */
    public void setVideoUrl(String url) {
        if (config.isMdlEnable() && !TextUtils.isEmpty(url)) {
            // The cache key is the url's hash in hex, so the same url always maps to the same key.
            // A hash of 255 gives ff, and a hash of -1 gives ffffffff.
            engine.setDirectUrlUseDataLoader(url, Integer.toHexString(url.hashCode()));
        } else {
            // Used when MDL is off or the url is empty; the url is passed as it is, even when null
            // or empty.
            engine.setDirectURL(url);
        }
        // A new source clears the started flag and resets the status to IDLE, whatever state the
        // old source was in.
        started = false;
        setStatus(PlayerStatus.IDLE);
    }

    public void setCustomHeader(String key, String value) {
        engine.setCustomHeader(key, value);
    }

    /** Where the next start begins, in milliseconds. */
    public void setStartPosition(int position) {
        // Hands the engine its start time; setProgress is the same call under another name.
        engine.setStartTime(position);
    }

    public void setProgress(int position) {
        setStartPosition(position);
    }

    /** Loads the source without playing it; a later start plays it. */
    public void prepare() {
        // The status becomes PREPARING at once, before the engine reports back. onPrepared later
        // moves it to PREPARED.
        prepareOnly = true;
        setStatus(PlayerStatus.PREPARING);
        engine.prepare();
    }

    public boolean isPrepareOnly() {
        return prepareOnly;
    }

    public void start() {
        // The status is not changed here. It becomes PLAYING only when the engine reports the
        // playing state.
        prepareOnly = false;
        started = true;
        engine.play();
        // onPlay goes out as soon as play is asked for, before the engine has reported anything.
        for (PlayerCallback callback : callbacks) {
            callback.onPlay();
        }
    }

    public void play() {
        start();
    }

    public void pause() {
        // The status changes to PAUSED only when the engine reports it.
        engine.pause();
    }

    public void stop() {
        // The tick is cancelled first, so no further position reports are posted.
        handler.removeCallbacks(progressTick);
        started = false;
        engine.stop();
        // Set directly here. A later non-playing, non-paused, non-error state from the engine sets
        // STOPPED again unless the status is COMPLETE.
        setStatus(PlayerStatus.STOPPED);
    }

    public void release() {
        handler.removeCallbacks(progressTick);
        // The status is STOPPED afterwards, and callbacks hear onRelease only after the engine has
        // been released.
        engine.release();
        setStatus(PlayerStatus.STOPPED);
        for (PlayerCallback callback : callbacks) {
            callback.onRelease();
        }
    }

    public void seekTo(int position) {
        engine.seekTo(position, null);
    }

    public void seek(int position) {
        seekTo(position);
    }

    public int getDuration() {
        return engine.getDuration();
    }

    public int getCurrentPosition() {
        return engine.getCurrentPlaybackTime();
    }

    public void setBufferedPosition(long position) {
        this.bufferedPosition = position;
    }

    public float getSpeed() {
        return engine.getSpeed();
    }

    public void setPlaybackSpeed(float speed) {
        engine.setPlaybackSpeed(speed);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean hasStarted() {
        return started;
    }

    /** The engine has loaded enough to play on. */
    public boolean isReady() {
        return engine.isReady();
    }

    /** The source is loaded: prepared, playing or paused. */
    public boolean canPlay() {
        // PREPARED, PLAYING and PAUSED give true. IDLE, PREPARING, COMPLETE, STOPPED and ERROR
        // give false.
        PlayerStatus status = getStatus();
        return status == PlayerStatus.PREPARED || status == PlayerStatus.PLAYING || status == PlayerStatus.PAUSED;
    }

    /**
     * Turns engine events into status changes, then forwards each event to every callback in the
     * order the callbacks were added.
     */
    private class EngineListener implements VideoEngineListener {
        @Override
        public void onPrepare(TTVideoEngine engine) {
            setStatus(PlayerStatus.PREPARING);
            for (PlayerCallback callback : callbacks) callback.onPrepare(engine);
        }

        @Override
        public void onPrepared(TTVideoEngine engine) {
            setStatus(PlayerStatus.PREPARED);
            for (PlayerCallback callback : callbacks) callback.onPrepared(engine);
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            for (PlayerCallback callback : callbacks) callback.onRenderStart(engine);
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
            // Any load state other than stalled ends buffering.
            buffering = loadState == TTVideoEngine.LOAD_STATE_STALLED;
            for (PlayerCallback callback : callbacks) callback.onLoadStateChanged(engine, loadState);
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
            // Cancelled on every state change, so only the playing branch restarts the tick and
            // every other state ends it.
            handler.removeCallbacks(progressTick);
            if (playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                setStatus(PlayerStatus.PLAYING);
                handler.post(progressTick);
            } else if (playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED) {
                setStatus(PlayerStatus.PAUSED);
            } else if (playbackState == TTVideoEngine.PLAYBACK_STATE_ERROR) {
                setStatus(PlayerStatus.ERROR);
            } else if (getStatus() != PlayerStatus.COMPLETE) {
                setStatus(PlayerStatus.STOPPED);
            }
            for (PlayerCallback callback : callbacks) callback.onPlaybackStateChanged(engine, playbackState);
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            for (PlayerCallback callback : callbacks) callback.onBufferingUpdate(engine, percent);
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
            // The tick stops before COMPLETE is set, so no position report follows completion.
            handler.removeCallbacks(progressTick);
            setStatus(PlayerStatus.COMPLETE);
            for (PlayerCallback callback : callbacks) callback.onCompletion(engine);
        }

        @Override
        public void onError(Error error) {
            handler.removeCallbacks(progressTick);
            setStatus(PlayerStatus.ERROR);
            for (PlayerCallback callback : callbacks) callback.onError(error);
        }
    }
}
