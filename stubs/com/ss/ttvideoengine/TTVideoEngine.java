// Stand-in for the video engine SDK's player (com.ss.ttvideoengine.TTVideoEngine). No video engine
// is here: the engine keeps what it is given (source, surface, options, volume, speed, loop) and
// its state, and playing a source ends, on the main thread, with the load and playback state
// ERROR and an error (code -9999, "no video engine") told to its callback and listener.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.utils.Error;
import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    public static final int NO_ENGINE_ERROR_CODE = -9999;

    private static final Map<Integer, String> STRING_VALUES = new HashMap<>();
    private static final Map<Integer, Integer> INT_VALUES = new HashMap<>();
    private static volatile Object dataLoaderListener;
    private static volatile boolean dataLoaderStarted;
    private static volatile boolean reportLogByEngine;

    private final Context context;
    private final int playerType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private final Map<String, String> customHeaders = new HashMap<>();

    private VideoEngineListener listener;
    private VideoEngineCallback callback;
    private VideoEngineInfoListener infoListener;
    private Object playerCallback;
    private Surface surface;
    private String source;
    private DataSource dataSource;
    private IVideoModel videoModel;
    private Resolution resolution = Resolution.Undefine;
    private PlaybackParams playbackParams = new PlaybackParams();
    private String tag;
    private String subTag;
    private boolean looping;
    private boolean mute;
    private boolean asyncInit;
    private boolean cacheControlEnabled;
    private int startTime;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int loadState = LOAD_STATE_UNKNOWN;
    private boolean started;
    private boolean released;

    public TTVideoEngine(Context context, int playerType) {
        this.context = context;
        this.playerType = playerType;
    }

    // Settings every engine shares.
    public static void setStringValue(int key, String value) { STRING_VALUES.put(key, value); }
    public static void setIntValue(int key, int value) { INT_VALUES.put(key, value); }
    public static void setDataLoaderListener(Object listener) { dataLoaderListener = listener; }
    public static void startDataLoader(Context context) { dataLoaderStarted = true; }
    public static void setReportLogByEngine(boolean report, Context context) { reportLogByEngine = report; }

    // What to play.
    public void setVideoUrl(String url) { setSource(url); }
    public void setDirectURL(String url) { setSource(url); }
    public void setDirectUrlUseDataLoader(String url, String key) { setSource(url); }
    public void setLocalURL(String url) { setSource(url); }
    public void setVideoID(String videoId) { setSource(videoId); }
    public void setDataSource(DataSource dataSource) { this.dataSource = dataSource; }
    public void setDataSource(FileDescriptor fd, long offset, long length) { setSource(fd == null ? null : "fd:" + offset); }
    public void setVideoModel(IVideoModel model) {
        this.videoModel = model;
        setSource(model == null ? null : model.getVideoId());
    }
    public void setPlayAPIVersion(int version, String authToken) { }
    public void setCustomHeader(String key, String value) { customHeaders.put(key, value); }

    private void setSource(String source) {
        this.source = source;
        this.started = false;
        this.loadState = LOAD_STATE_UNKNOWN;
        this.playbackState = PLAYBACK_STATE_STOPPED;
    }

    // Listeners.
    public void setListener(VideoEngineListener listener) { this.listener = listener; }
    public void setVideoEngineCallback(VideoEngineCallback callback) { this.callback = callback; }
    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) { this.callback = callback; }
    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) { this.infoListener = listener; }
    public void setPlayerCallback(Object callback) { this.playerCallback = callback; }

    // Options.
    public void setIntOption(int key, int value) { intOptions.put(key, value); }
    public int getIntOption(int key) { Integer value = intOptions.get(key); return value == null ? 0 : value; }
    public void setAsyncInit(boolean asyncInit, int codec) { this.asyncInit = asyncInit; }
    public void setCacheControlEnabled(boolean enabled) { this.cacheControlEnabled = enabled; }
    public void setTag(String tag) { this.tag = tag; }
    public void setSubTag(String subTag) { this.subTag = subTag; }
    public void setSurface(Surface surface) { this.surface = surface; }
    public void setLooping(boolean looping) { this.looping = looping; }
    public boolean getLooping(boolean defaultValue) { return looping; }
    public void setIsMute(boolean mute) { this.mute = mute; }
    public boolean isMute() { return mute; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public void configResolution(Resolution resolution) { this.resolution = resolution; }
    public void setPlaybackParams(PlaybackParams params) { if (params != null) this.playbackParams = params; }
    public void setPlaybackSpeed(float speed) { playbackParams.setSpeed(speed); }
    public float getSpeed() { return playbackParams.getSpeed(); }
    public boolean isSystemPlayer() { return false; }

    // Playing.
    public void prepare() { play(); }
    public void play() {
        if (released || source == null && dataSource == null && videoModel == null) return;
        started = true;
        handler.post(this::failNoEngine);
    }
    public void start() { play(); }
    public void pause() {
        if (playbackState == PLAYBACK_STATE_PLAYING) setPlaybackState(PLAYBACK_STATE_PAUSED);
    }
    public void stop() {
        started = false;
        if (playbackState != PLAYBACK_STATE_STOPPED) setPlaybackState(PLAYBACK_STATE_STOPPED);
    }
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }
    public void releaseAsync() { release(); }
    public void seekTo(int position, SeekCompletionListener listener) {
        // Nothing plays, so there is nowhere to seek to.
        if (listener != null) handler.post(() -> listener.onCompletion(false));
    }
    public void seek(int position) { seekTo(position, null); }
    public void setProgress(int progress) { }

    private void failNoEngine() {
        if (released || !started) return;
        loadState = LOAD_STATE_ERROR;
        VideoEngineListener target = callback != null ? callback : listener;
        if (target != null) target.onLoadStateChanged(this, loadState);
        setPlaybackState(PLAYBACK_STATE_ERROR);
        Error error = new Error("TTVideoEngine", NO_ENGINE_ERROR_CODE, 0, "no video engine");
        if (callback != null) callback.onError(error);
        if (listener != null && listener != callback) listener.onError(error);
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        if (callback != null) callback.onPlaybackStateChanged(this, state);
        if (listener != null && listener != callback) listener.onPlaybackStateChanged(this, state);
    }

    // State.
    public int getPlaybackState() { return playbackState; }
    public int getLoadState() { return loadState; }
    public boolean isPlaying() { return playbackState == PLAYBACK_STATE_PLAYING; }
    public boolean isPaused() { return playbackState == PLAYBACK_STATE_PAUSED; }
    public boolean isStarted() { return started; }
    public boolean isIdle() { return !started && playbackState == PLAYBACK_STATE_STOPPED; }
    public boolean isReady() { return loadState == LOAD_STATE_PLAYABLE; }
    public boolean isComplete() { return false; }
    public boolean canPlay() { return false; }
    public int getDuration() { return 0; }
    public int getCurrentPlaybackTime() { return 0; }
    public int getCurrentPosition() { return 0; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
}
