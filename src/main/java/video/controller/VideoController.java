/*
 * Wraps one TTVideoEngine for a single VideoItem: it creates the engine lazily, feeds it a source
 * picked from the item's fields, drives prepare and play, and relays every engine callback to an
 * optional outer VideoEngineCallback and VideoEngineInfoListener. Size, seek, start and prepare
 * events also go to a PlayerActionListener. A WeakHandler loop on message 201 polls the playback
 * position while playing. It is started by the PLAYING state or a finished seek, and cancelled on
 * error, non-looping completion, seek start and release. The prepared flag is set only by
 * onPrepared and gates isPlayable and isStopped. Set the data source, options provider and
 * listeners before the first prepare or play, since initEngine reads them when it builds the
 * engine.
 */
package video.controller;

import android.content.Context;
import android.os.Message;
import android.view.Surface;

import com.bytedance.common.utility.collection.WeakHandler;
import com.zenlafen.tasm.base.LLog;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.DataSource;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.log.VideoEventManager;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import video.model.PlayerConfig;
import video.model.VideoItem;
import video.source.UrlDataSource;

import java.util.Map;

public class VideoController implements VideoEngineInfoListener, VideoEngineCallback {
    private Context context;
    /**
     * Created by initEngine under lock and set to null by release; the runnables posted in play
     * and prepare copy it into a local first, so a release that happens before they run turns them
     * into no-ops.
     */
    private volatile TTVideoEngine engine;
    /**
     * Guards only the check-and-create of the engine in configureSource.
     */
    private Object lock = new Object();

    private PlayerActionListener actionListener;
    /**
     * Supplies the source fields read by configureSource and the PlayerConfig used for the polling
     * interval and header flags.
     */
    private VideoItem playerConfig;

    /**
     * One shared instance that setSpeed mutates and hands to the engine; getPlaybackParams turns a
     * speed of -1 into 1.
     */
    private PlaybackParams playbackParams;
    private VideoEngineCallback engineCallback;
    private VideoEngineInfoListener engineInfoListener;
    private VideoEngineHandler optionsProvider;
    private DataSource dataSource;

    /**
     * Position of the last seekTo, or -1 when none is pending; a failed seek uses it as the
     * engine's start time and then clears it.
     */
    private int seekTarget = -1;
    /**
     * Set once a prepare finds an engine; while true, prepare returns at once and play skips its
     * own prepare call.
     */
    private volatile boolean prepareCalled = false;
    /**
     * True only between onPrepared and release; isPlayable and isStopped both require it.
     */
    private boolean prepared = false;
    /**
     * Blocks a second prepare from starting while configureSource is still running inside the
     * first.
     */
    private boolean preparing = false;
    /**
     * Once true, further non-null surfaces are ignored until setSurface(null) or release clears
     * it.
     */
    private boolean surfaceAttached = false;
    /**
     * Records whether the last setResolution call, made while an engine existed, chose
     * Resolution.Auto.
     */
    private boolean autoResolution = false;
    private boolean autoPlay = false;
    /**
     * Fixed when the engine is built: true only if the options provider's priority was exactly 2.
     */
    private boolean useType2Engine = false;

    public VideoController(Context context, VideoItem playerConfig) {
        this.context = context;
        this.playerConfig = playerConfig;
        this.playbackParams = new PlaybackParams();
    }

    /**
     * On failure with a pending target, the engine is told to start from that position and the
     * seek is reported as done. For example, a failed seekTo(5000) calls setStartTime(5000),
     * resets seekTarget to -1 and then handleSeekComplete(true).
     */
    private SeekCompletionListener seekCompleteListener = new SeekCompletionListener() {
        @Override
        public void onCompletion(boolean success) {
            if (!success) {
                // A failed seek falls back to starting from the requested position
                if (seekTarget != -1) {
                    final int startTime = seekTarget;
                    engine.setStartTime(startTime);
                    seekTarget = -1;
                }

                handleSeekComplete(true);
            } else {
                handleSeekComplete(success);
            }
        }
    };

    /**
     * Each 201 tick waits 167 ms, or the config's timeout when it is positive (a timeout of 500
     * gives 500 ms, 0 keeps 167). It pushes the current position to the outer callback only when
     * the duration is known, then schedules the next tick.
     */
    private WeakHandler.IHandler handlerCallback = new WeakHandler.IHandler() {
        @Override
        public void handleMsg(Message msg) {
            if (msg.what == 201) {
                PlayerConfig config = getVideoConfig();
                int timeout = 167;
                if (config != null && config.getTimeoutMs() > 0) {
                    timeout = config.getTimeoutMs();
                }

                if (engine != null) {
                    if (msg.obj != null) {
                        boolean sentPlaybackTimeMessage = (Boolean) msg.obj;
                    }
                    int position = engine.getCurrentPlaybackTime();
                    if (engine.getDuration() > 0 && engineCallback != null) {
                        engineCallback.onCurrentPlaybackTimeUpdate(engine, position);
                    }
                }

                // Ends the loop unless the engine is prepared and in the PLAYING state, so no
                // ticks are rescheduled before onPrepared or after a pause, stop or error.
                if (isStopped() || !isPlayable()) {
                    return;
                }
                Message next = progressHandler.obtainMessage(201);
                progressHandler.sendMessageDelayed(next, timeout);
            }
        }
    };
    /**
     * Declared after handlerCallback because field initializers run in order; placed above it, the
     * handler would receive a null callback.
     */
    private WeakHandler progressHandler = new WeakHandler(handlerCallback);

    /**
     * Writes the size and interval as int options 341 and 342; does nothing without an engine.
     */
    private void applyBufferOptions(int size, int interval) {
        if (engine == null) {
            return;
        }

        engine.setIntOption(341, size);
        engine.setIntOption(342, interval);
    }

    /**
     * Ensures an engine exists, then sets up the source unless the options provider's shouldHandle
     * takes over the engine. Only the first available source is used, in this order: direct URL,
     * local URL, video model, video ID. An item with both a direct and a local URL therefore uses
     * only the direct one.
     */
    private void configureSource() {
        synchronized (lock) {
            if (engine == null) {
                initEngine();
            }
        }
        if (engine == null) {
            return;
        }
        if (optionsProvider == null || !optionsProvider.shouldHandle(engine, playerConfig)) {
            engine.setIntOption(160, 1);
            engine.setIntOption(509, 1);
            engine.setIntOption(402, 1);
            // The JSON model is only tested for null; the model actually set comes from
            // getVideoModel, and when that is null no source is set at all.
            String jsonModel = playerConfig.getJsonModel();
            if (playerConfig.getDirectUrl() != null) {
                engine.setDirectUrlUseDataLoader(playerConfig.getDirectUrl(), playerConfig.getPreloadTaskKey());
            } else if (playerConfig.getLocalUrl() != null) {
                engine.setLocalURL(playerConfig.getLocalUrl());
            } else if (jsonModel != null) {
                IVideoModel videoModel = playerConfig.getVideoModel();
                if (videoModel != null) {
                    engine.setVideoModel(videoModel);
                    // DASH models get three extra engine options.
                    if (videoModel.hasFormat(IVideoModel.Format.DASH)) {
                        engine.setIntOption(17, 1);
                        engine.setIntOption(33, 1);
                        engine.setIntOption(473, 3);
                    }
                }
            } else if (playerConfig.getVid() != null) {
                engine.setIntOption(21, 1);
                engine.setVideoID(playerConfig.getVid());
                // A play auth token switches the engine to play API version 2. A UrlDataSource
                // built from the token and domain is set only when a domain is also present, and
                // it replaces any data source set in initEngine.
                if (playerConfig.getPlayAuthToken() != null) {
                    engine.setPlayAPIVersion(2, playerConfig.getPlayAuthToken());
                    if (playerConfig.getPlayDomain() != null) {
                        engine.setDataSource(new UrlDataSource(playerConfig.getPlayAuthToken(), playerConfig.getPlayDomain()));
                    }
                }
            }
        }
    }

    /**
     * Player type is the options provider's priority when that is 0 or more, else 0; a priority of
     * -1 gives 0 and 2 gives type 2. Registering this object as callback and info listener routes
     * all engine events through the overrides below.
     */
    private void initEngine() {
        TTVideoEngine.setReportLogByEngine(true, this.context);
        if (engine == null) {
            VideoEventManager.instance.setLoggerVersion(2);
            int playerType = 0;
            if (this.optionsProvider != null && this.optionsProvider.getPriority() >= 0) {
                playerType = this.optionsProvider.getPriority();
            }
            this.useType2Engine = playerType == 2;
            engine = new TTVideoEngine(context, playerType);
            engine.setVideoEngineCallback(this);
            engine.setVideoEngineInfoListener(this);
            // The data source is applied only here, so setDataSource has no effect on an engine
            // that already exists.
            if (dataSource != null) {
                engine.setDataSource(dataSource);
            }
            engine.setIntOption(12, 0);
            engine.setIntOption(492, 1);
            engine.setIntOption(471, 3);
            engine.setIntOption(7, 0);
            engine.setIntOption(5, 5);
        }
    }

    private PlayerConfig getVideoConfig() {
        return playerConfig != null ? playerConfig.getConfig() : null;
    }

    private void handleBufferEnd() {
        LLog.d("VideoController", "onBufferEnd");
    }

    private void handleBufferStart() {
        LLog.d("VideoController", "onBufferStart");
    }

    /**
     * seekTo cancelled polling, so it resumes here only if the engine is playing again.
     */
    private void handleSeekComplete(boolean status) {
        String msg = "seek_complete:" + (status ? "done" : "fail");
        LLog.d("VideoController", msg);
        this.actionListener.onSeekDone();
        if (isPlayable()) {
            startProgressUpdates();
        }
    }

    private void cancelProgressUpdates() {
        if (progressHandler != null) {
            progressHandler.removeMessages(201);
        }
    }

    /**
     * Removing pending 201 messages before sending a new one keeps a single polling chain;
     * repeated calls do not speed up the ticks.
     */
    private void startProgressUpdates() {
        if (progressHandler != null) {
            progressHandler.removeMessages(201);
            progressHandler.sendEmptyMessage(201);
        }
    }

    public void setDataSource(DataSource source) {
        this.dataSource = source;
    }

    public void setActionListener(PlayerActionListener actionProcessor) {
        this.actionListener = actionProcessor;
    }

    public void setOptionsProvider(VideoEngineHandler optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    public void setAutoPlay(boolean ready) {
        this.autoPlay = ready;
    }

    /**
     * Like the other engine setters below, this does nothing before the engine exists and keeps no
     * value for a later engine, so call it after prepare or play has created one.
     */
    public void setLooping(boolean loop) {
        if (engine != null) {
            engine.setLooping(loop);
        }
    }

    public void setMute(boolean mute) {
        if (engine != null) {
            engine.setIsMute(mute);
        }
    }

    public void setBufferSize(int size, int interval) {
        if (engine != null) {
            applyBufferOptions(size, interval);
        }
    }

    public void setResolution(Resolution resolution) {
        if (engine != null) {
            autoResolution = resolution == Resolution.Auto;
            engine.configResolution(resolution);
        }
    }

    /**
     * Mutates the shared PlaybackParams, so later getPlaybackParams calls return the new speed.
     */
    public void setSpeed(float speed) {
        if (engine != null) {
            PlaybackParams params = getPlaybackParams();
            params.setSpeed(speed);
            engine.setPlaybackParams(params);
        }
    }

    /**
     * A null surface only clears the flag. A non-null one reaches the engine only when an engine
     * exists and no surface is attached.
     */
    public void setSurface(Surface surface) {
        if (surface == null) {
            surfaceAttached = false;
        } else if (engine != null && !surfaceAttached) {
            surfaceAttached = true;
            LLog.i("VideoController", "Set surface to video engine");
            engine.setSurface(surface);
        }
    }

    public void setEngineCallback(VideoEngineCallback callback) {
        this.engineCallback = callback;
    }

    public void setEngineInfoListener(VideoEngineInfoListener listener) {
        this.engineInfoListener = listener;
    }

    /**
     * Returns true only when the config, its headers and this header all exist and the value
     * equals "true" ignoring case. When it does, play and prepare hand their engine calls to
     * actionListener.postToEngine instead of calling the engine directly.
     */
    public boolean isForcePrepareAfterSurface() {
        PlayerConfig config = getVideoConfig();
        if (config == null) {
            return false;
        }
        Map<String, String> headers = config.getHeaders();
        if (headers == null) {
            return false;
        }
        String flag = headers.get("experimental-force-prepare-play-after-surface-available");
        if (flag == null) {
            return false;
        }
        return "true".equalsIgnoreCase(flag);
    }

    public void stop() {
        if (engine != null) {
            engine.stop();
        }
    }

    public boolean isPlayer2() {
        return this.useType2Engine;
    }

    public int getDuration() {
        return engine != null ? engine.getDuration() : 0;
    }

    /**
     * A speed of -1 is treated as unset and replaced by normal speed 1 before the instance is
     * returned.
     */
    public PlaybackParams getPlaybackParams() {
        if (playbackParams.getSpeed() == -1) {
            playbackParams.setSpeed(1);
        }
        return playbackParams;
    }

    /**
     * False before onPrepared even when the engine reports the stopped state.
     */
    public boolean isStopped() {
        return prepared && (engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_STOPPED);
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isPlayable() {
        return prepared && (engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING);
    }

    @Override
    public void onABRPredictBitrate(int sid, int bitrate) {
        if (engineCallback != null) {
            engineCallback.onABRPredictBitrate(sid, bitrate);
        }
    }

    @Override
    public void onBufferEnd(int stage) {
        if (engineCallback != null) {
            engineCallback.onBufferEnd(stage);
        }
    }

    @Override
    public void onBufferStart(int stage, int duration, int source) {
        if (engineCallback != null) {
            engineCallback.onBufferStart(stage, duration, source);
        }
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine ttVideoEngine, int percent) {
        if (engineCallback != null) {
            engineCallback.onBufferingUpdate(ttVideoEngine, percent);
        }
    }

    /**
     * With looping on, polling keeps running across the restart.
     */
    @Override
    public void onCompletion(TTVideoEngine ttVideoEngine) {
        if (!ttVideoEngine.getLooping(false)) {
            cancelProgressUpdates();
        }

        if (engineCallback != null) {
            engineCallback.onCompletion(ttVideoEngine);
        }
    }

    @Override
    public void onCurrentPlaybackTimeUpdate(TTVideoEngine ttVideoEngine, int time) {
        if (engineCallback != null) {
            engineCallback.onCurrentPlaybackTimeUpdate(ttVideoEngine, time);
        }
    }

    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        if (engineCallback != null) {
            engineCallback.onError(error);
        }
    }

    @Override
    public void onFrameAboutToBeRendered(TTVideoEngine engine, int degree, long firstRenderTime, long startOffset, Map<Integer, String> videoInfo) {
        if (engineCallback != null) {
            engineCallback.onFrameAboutToBeRendered(engine, degree, firstRenderTime, startOffset, videoInfo);
        }
    }

    @Override
    public void onFrameDraw(int degree, Map map) {
        if (engineCallback != null) {
            engineCallback.onFrameDraw(degree, map);
        }
    }

    /**
     * Buffering handlers only log; the outer callback receives every state, including unlisted
     * ones.
     */
    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int state) {
        LLog.d("VideoController", "onLoadStateChanged:" + state);
        switch (state) {
            case TTVideoEngine.LOAD_STATE_PLAYABLE:
                LLog.d("VideoController", "load_state_changed -> playable");
                handleBufferEnd();
                break;
            case TTVideoEngine.LOAD_STATE_STALLED:
                LLog.d("VideoController", "load_state_changed -> stalled");
                handleBufferStart();
                break;
            case TTVideoEngine.LOAD_STATE_ERROR:
                LLog.d("VideoController", "load_state_changed -> error");
                break;
        }

        if (engineCallback != null) {
            engineCallback.onLoadStateChanged(engine, state);
        }
    }

    /**
     * PLAYING starts polling and notifies the action listener, and ERROR cancels polling. Paused
     * and stopped are only logged, because the next tick's isStopped or isPlayable check ends the
     * loop.
     */
    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
        switch (state) {
            case TTVideoEngine.PLAYBACK_STATE_ERROR:
                LLog.d("VideoController", "play_back_state_changed -> error");
                cancelProgressUpdates();
                break;
            case TTVideoEngine.PLAYBACK_STATE_PAUSED:
                LLog.d("VideoController", "play_back_state_changed -> paused");
                break;
            case TTVideoEngine.PLAYBACK_STATE_PLAYING:
                LLog.d("VideoController", "play_back_state_changed -> playing");
                startProgressUpdates();
                if (this.actionListener != null) {
                    this.actionListener.onPlaybackStarted();
                }
                break;
            case TTVideoEngine.PLAYBACK_STATE_STOPPED:
                LLog.d("VideoController", "play_back_state_changed -> stopped");
                break;
        }
        if (engineCallback != null) {
            engineCallback.onPlaybackStateChanged(engine, state);
        }
    }

    @Override
    public void onPrepare(TTVideoEngine engine) {
        if (engineCallback != null) {
            engineCallback.onPrepare(engine);
        }
    }

    /**
     * The only place prepared becomes true, which is what lets polling continue past its first
     * tick.
     */
    @Override
    public void onPrepared(TTVideoEngine engine) {
        LLog.d("VideoController", "onPrepared");
        prepared = true;
        if (engineCallback != null) {
            engineCallback.onPrepared(engine);
        }
    }

    @Override
    public void onReadyForDisplay(TTVideoEngine engine) {
        if (engineCallback != null) {
            engineCallback.onReadyForDisplay(engine);
        }
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
        if (engineCallback != null) {
            engineCallback.onRenderStart(engine);
        }
    }

    @Override
    public void onSARChanged(int sar, int rotation) {
        if (engineCallback != null) {
            engineCallback.onSARChanged(sar, rotation);
        }
    }

    @Override
    public void onStreamChanged(TTVideoEngine engine, int type) {
        if (engineCallback != null) {
            engineCallback.onStreamChanged(engine, type);
        }
    }

    @Override
    public void onVideoEngineInfos(VideoEngineInfos infos) {
        if (engineInfoListener != null) {
            engineInfoListener.onVideoEngineInfos(infos);
        }
    }

    /**
     * The action listener hears about the new size before the outer callback does.
     */
    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        this.actionListener.onSizeChanged(width, height);

        if (engineCallback != null) {
            engineCallback.onVideoSizeChanged(engine, width, height);
        }
    }

    @Override
    public void onVideoStatusException(int status) {
        if (engineCallback != null) {
            engineCallback.onVideoStatusException(status);
        }
    }

    @Override
    public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
        LLog.d("VideoController", "onVideoStreamBitrateChanged ->" + resolution.toString(VideoRef.TYPE_VIDEO));
        if (engineCallback != null) {
            engineCallback.onVideoStreamBitrateChanged(resolution, bitrate);
        }
    }

    @Override
    public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String url) {
        if (engineCallback != null) {
            engineCallback.onVideoURLRouteFailed(error, url);
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void pause() {
        if (engine != null) {
            engine.pause();
        }
    }

    /**
     * The first call prepares with async true, which configures the engine and notifies
     * onPrepareRequested but never calls engine.prepare itself; the engine.play call that follows
     * is the only engine call made here.
     */
    public void play() {
        if (!prepareCalled) {
            prepare(true);
        }

        if (engine == null) {
            LLog.i("VideoController", "VideoEngine not initialized");
            return;
        }

        // With the header flag and a listener, play runs later on whatever thread postToEngine
        // uses; without a listener it runs immediately.
        if (isForcePrepareAfterSurface() && this.actionListener != null) {
            this.actionListener.postToEngine(new Runnable() {
                @Override
                public void run() {
                    LLog.i("VideoController", "Do trigger video engine play in video controller");
                    TTVideoEngine currentEngine = engine;
                    if (currentEngine != null) {
                        currentEngine.play();
                    }
                }
            });
        } else {
            TTVideoEngine currentEngine = engine;
            if (currentEngine != null) {
                currentEngine.play();
            }
        }
    }

    /**
     * When async is true, only setup and notification happen. When it is false, engine.prepare is
     * also called, directly or through postToEngine.
     */
    public void prepare(final boolean async) {
        if (prepareCalled || preparing) {
            LLog.i("VideoController", "Failed to trigger prepare in videoController for prepareCalled or preparing");
            return;
        }
        preparing = true;
        configureSource();

        // Returning without setting prepareCalled lets a later prepare retry, and clearing
        // preparing keeps the guard from blocking it.
        if (this.engine == null) {
            LLog.i("VideoController", "VideoEngine not initialized");
            preparing = false;
            return;
        }
        if (!prepareCalled && this.actionListener != null) {
            this.actionListener.onPrepareRequested();
        }
        if (isForcePrepareAfterSurface() && this.actionListener != null) {
            this.actionListener.postToEngine(new Runnable() {
                @Override
                public void run() {
                    LLog.i("VideoController", "Do trigger video engine prepare in video controller");
                    TTVideoEngine currentEngine = engine;
                    if (!async && currentEngine != null) {
                        currentEngine.prepare();
                    }
                }
            });
        } else {
            TTVideoEngine currentEngine = this.engine;
            if (!async && currentEngine != null) {
                currentEngine.prepare();
            }
        }
        // Set even when engine.prepare was only posted and has not run yet.
        prepareCalled = true;
        preparing = false;
    }

    /**
     * Polling stops before the engine goes away, so no tick reads a released engine. The flags
     * reset so a new engine starts without a prepared state or attached surface.
     */
    public void release() {
        if (this.engine == null) {
            return;
        }
        cancelProgressUpdates();
        prepared = false;
        surfaceAttached = false;
        this.engine.releaseAsync();
        this.engine = null;
    }

    /**
     * Polling pauses during the seek and resumes from handleSeekComplete; the stored target is the
     * fallback used if the seek fails.
     */
    public void seekTo(int position) {
        if (engine == null) {
            return;
        }
        cancelProgressUpdates();
        seekTarget = position;
        engine.seekTo(position, seekCompleteListener);
    }

    /**
     * Events the controller reports outward. postToEngine receives the deferred engine play and
     * prepare calls when the force-prepare header is set.
     */
    public interface PlayerActionListener {
        void onSizeChanged(int width, int height);

        void onSeekDone();

        void onPlaybackStarted();

        void postToEngine(Runnable task);

        void onPrepareRequested();
    }
}
