/*
 * Adapts a VideoPlayer engine to the MmPlayer interface. The constructor builds the engine from
 * remote feature settings, picks a URL and starts preparing, then creates the view, the control
 * layer, an orientation sensor and an auto-pause controller. Engine callbacks arrive in an
 * anonymous PlayerCallback, which posts each event to the main thread and delivers it to the
 * registered PlayerListeners. Most MmPlayer calls are forwarded to the layer and do nothing while
 * it is null. Position, duration, speed and state queries go straight to the engine. destroy,
 * which release calls, tears down all of these pieces.
 */
package player.audio;

import android.text.TextUtils;

import com.obralix.lark.platform.component.deviceperf.DevicePerfUtils;
import com.ss.android.lark.inno.common.player.display.VideoView;
import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;
import com.ss.android.lark.inno.common.player.videoconfig.MDLConfig;
import com.ss.android.lark.mm.R;
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine;
import com.ss.android.lark.mm.module.newplayer.subtitle.MmSubtitles;
import com.ss.android.lark.mm.settings.MmFeatureSettingConfig;
import com.ss.android.lark.mm.utils.IdleTaskManager;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

import app.common.MainThreadExecutor;
import app.common.MmContextUtils;
import app.common.MmHostDebug;
import app.common.MmLogger;
import app.common.MmToastUtils;
import app.core.MmDependHolder;
import app.videoplayer.PlayerCallback;
import app.videoplayer.PlayerLayerBase;
import app.videoplayer.VideoPlayer;
import auth.TokenHelper;
import autopause.AutoPauseController;
import mm.player.MmPlayer;
import mm.player.PlayerHelper;
import player2.BufferingConfig;
import player2.SolveInterlacedConfig;
import playerevent.PlayerEvent;
import screen.orientation.OrientationListener;
import screen.orientation.ScreenOrientationHelper2;
import screenlock.ScreenLockManager;

public class VideoPlayerAdapter extends PlayerLayerBase<VideoLayerControl> implements MmPlayer {
    /**
     * Observers fed from the engine callback; each event is posted to the main thread and
     * delivered to them in registration order.
     */
    private final List<PlayerListener> listeners = new ArrayList<>();
    private AutoPauseController.AutoPauseCallback autoPauseCallback;
    private AutoPauseController autoPauseController;
    /**
     * Control layer given to setStateListener; the orientation listener reads its fullscreen state
     * and switches nothing while it is null.
     */
    protected PlayerControl playerControl;
    private ScreenOrientationHelper2 screenSensor;
    private OrientationListener screenModeListener;
    /**
     * Created in initEngine around the player and handed to the layer; reportUrl keeps its source
     * in step with each URL given to the engine.
     */
    private AuthHeaderSourceSetter statsReporter;
    /**
     * Gate read by showSubtitle; it starts true, so subtitle lines show until
     * setSubtitleEnabled(false) is called.
     */
    private boolean subtitleEnabled = true;

    public VideoPlayerAdapter(PlayerConfig config) {
        super(config.getContext());

        // Order matters: initEngine creates player and statsReporter, initVideoView attaches a
        // view to that player, and initLayer needs videoView, player and statsReporter together.
        // Moving any of these earlier would pass null into the layer.
        initEngine(config);
        initVideoView(config);
        initContainer(config.getContainer());
        initLayer(config);
        initScreenSensor();

        initPlayerCallbacks();
    }

    private void stopStatsReporter() {
        if (statsReporter != null) {
            statsReporter.release();
        }
    }

    /**
     * Starts from a builder with debug switched on in debug hosts, then applies each feature group
     * from the remote settings only when its flag is on.
     */
    private player2.PlayerConfig buildPlayerConfig() {
        player2.PlayerConfig.Builder configBuilder = new player2.PlayerConfig.Builder();
        if (MmHostDebug.isDebug2()) {
            configBuilder.enableDebug();
        }
        final long start = System.currentTimeMillis();
        final MmFeatureSettingConfig config = MmDependHolder.getMmDepend().getSettingDepend().getSetting(MmFeatureSettingConfig.class);
        // With no settings object, the builder is returned with only the debug flag applied, so
        // MDL, buffering and interlacing all stay at the builder's defaults.
        if (config == null) {
            return configBuilder.build();
        }

        // The MDL flag alone enables the loader. Its detailed config, with DNS hosts from the
        // domain dependency, is set only when the settings also carry MDL configs. The same flag
        // later decides whether the HLS URL can be used.
        if (config.isPlayerEnableMDL()) {
            configBuilder.enableMdl();
            if (config.getPlayerMDLConfigs() != null) {
                MmFeatureSettingConfig.MediaLoaderConfigs configs = config.getPlayerMDLConfigs();
                MDLConfig mdlConfig = new MDLConfig();
                mdlConfig.dnsHost = MmDependHolder.getMmDepend().getDomainDepend().getDnsHost();
                mdlConfig.googleDns = MmDependHolder.getMmDepend().getDomainDepend().getGoogleDns();
                mdlConfig.enableExternDNS = configs.getEnableExternDNS();
                mdlConfig.mainParseType = configs.getMainParseType();
                mdlConfig.backupParseType = configs.getBackupParseType();
                mdlConfig.enableSocketUse = configs.getEnableSocketReuse();
                mdlConfig.switchTime = configs.getSwitchTime();
                mdlConfig.singleLimitSize = configs.getSingleLimitSize();
                mdlConfig.maxCacheSize = configs.getMaxCacheSize();
                mdlConfig.maxAccumulatedCount = configs.getMaxAccumulatedCount();
                configBuilder.setMdlConfig(mdlConfig);
            }
        }
        if (config.isPlayerEnableOutputLog()) {
            configBuilder.setEnableOutputLog(true);
        }

        if (config.isPlayerEnableSolveInterweaving()) {
            configBuilder.enableSolveInterlaced();
            if (config.getPlayerSolveInterweavingConfigs() != null) {
                MmFeatureSettingConfig.SolveInterweavingConfigs configs = config.getPlayerSolveInterweavingConfigs();
                SolveInterlacedConfig interlacedConfig = new SolveInterlacedConfig();
                interlacedConfig.cacheMaxSeconds = configs.getCacheMaxSeconds();
                interlacedConfig.enableNearestSample = configs.getEnableNearestSample();
                interlacedConfig.nearestMaxPosOffset = configs.getNearestMaxPosOffset();
                interlacedConfig.enableDemuxNonblockRead = configs.getEnableDemuxNonblockRead();
                configBuilder.setSolveInterlacedConfig(interlacedConfig);
            }
        }

        configBuilder.setCacheControl(config.getCacheControlEnabled());

        // Buffering needs both the flag and a strategy; a flag without a strategy leaves buffering
        // off rather than enabling it with no values.
        if (config.isPlayerEnableBuffering() && config.getPlayerBufferingStrategy() != null) {
            configBuilder.enableBuffering();
            MmFeatureSettingConfig.PlayerBufferingStrategy bufferingStrategy = config.getPlayerBufferingStrategy();
            BufferingConfig bufferingConfig = new BufferingConfig();
            bufferingConfig.bufferingDataOfMilliseconds = bufferingStrategy.getBufferingDataOfMilliseconds();
            bufferingConfig.maxBufferingDataOfMilliseconds = bufferingStrategy.getMaxBufferingDataOfMilliseconds();
            bufferingConfig.notifyBufferingDirectly = bufferingStrategy.getNotifyBufferingDirectly();
            bufferingConfig.playerOptionCache = bufferingStrategy.getPlayerOptionCache();
            configBuilder.setBufferingConfig(bufferingConfig);
        }
        configBuilder.setDataloaderMaxTlsVersion(config.getDataloaderKeyIntMaxTLSVeersion());
        configBuilder.setMediacodecAsyncMode(config.getMediacodecAsyncModeEnable());
        configBuilder.setDataloaderEnableSessionReuse(config.getDataloaderKeyIntEnableSessionReuse());
        configBuilder.setSkipFindStreamInfo(config.getSkipFindStreamInfo());

        configBuilder.setTag("vc_video");
        configBuilder.setSubTag("vc_minutes_video");
        configBuilder.setUseSurfaceView(config.isUseSurfaceView());

        return configBuilder.build();
    }

    private void initPlayerCallbacks() {
        // The auto-pause controller only requests changes. A pause request pauses the engine
        // directly, and a resume request goes through play, which routes via the layer.
        autoPauseCallback = new AutoPauseController.AutoPauseCallback() {
            @Override
            public void onPauseRequested(boolean paused) {
                if (paused) {
                    VideoPlayerAdapter.this.pause();
                }
            }

            @Override
            public void onResumeRequested(boolean resume) {
                // A resume is honoured only while playback has started and is not stopped, so
                // auto-resume never begins playback the user has not started.
                if (resume && isStarted()) {
                    VideoPlayerAdapter.this.play();
                }
            }
        };
        // This is built after the engine has already begun preparing, which is why the engine
        // callback null-checks autoPauseController before using it.
        autoPauseController = new AutoPauseController(MmContextUtils.getContext32(), autoPauseCallback);
    }

    private void initLayer(PlayerConfig config) {
        layer = new VideoLayerControl(videoView, player, config.getLayerMode(), config, statsReporter);
    }

    private void initScreenSensor() {
        screenSensor = new ScreenOrientationHelper2(getContext());
        screenModeListener = new OrientationListener() {

            @Override
            public void onRotation(int rotation) {
                // A screen lock from ScreenLockManager suppresses every rotation-driven mode
                // change.
                if (ScreenLockManager.getInstance().isLocked()) {
                    return;
                }
                // Rotation is ignored before playback starts. After completion it still applies.
                if (isStarted() || isComplete()) {
                    // 1 is portrait, 0 and 8 are the two landscape orientations
                    if (rotation == 1) {
                        // Mode switches only when it differs from the control's current state:
                        // rotation 0 while not fullscreen switches to FULL, and rotation 1 while
                        // fullscreen switches back to NORMAL.
                        if (playerControl != null && playerControl.isFullscreen()) {
                            layer.switchMode(PlayerLayerMode.NORMAL, true);
                        }
                    } else if (rotation == 0 || rotation == 8) {
                        if (playerControl != null && !playerControl.isFullscreen()) {
                            layer.switchMode(PlayerLayerMode.FULL, true);
                        }
                    }
                }

            }
        };
        screenSensor.addListener(screenModeListener);
        screenSensor.enable();
    }

    private void initEngine(PlayerConfig config) {
        final player2.PlayerConfig playerConfig = buildPlayerConfig();
        player = new VideoPlayer(config.getContext(), playerConfig);

        // Engine callbacks may arrive off the main thread. Layer updates in onCompletion and
        // onError run immediately, while listener notifications are always posted to the main
        // thread.
        player.setPlayerCallback(new PlayerCallback() {
            private void notifyComplete() {
                for (PlayerListener l : listeners) {
                    l.onComplete();
                }
            }

            private void notifyError(com.ss.ttvideoengine.utils.Error error) {
                for (PlayerListener l : listeners) {
                    l.onError(error);
                }
            }

            private void notifyBufferingStart() {
                for (PlayerListener l : listeners) {
                    l.onBufferingStart();
                }
            }

            private void notifyBufferingEnd() {
                for (PlayerListener l : listeners) {
                    l.onBufferingEnd();
                }
            }

            private void notifyPlay() {
                for (PlayerListener l : listeners) {
                    l.onPlay();
                }
            }

            private void notifyPause() {
                for (PlayerListener l : listeners) {
                    l.onPause();
                }
            }

            private void notifyPlaybackResumed() {
                for (PlayerListener l : listeners) {
                    l.onPlay();
                }
            }

            private void notifyPrepared() {
                for (PlayerListener l : listeners) {
                    l.onPrepared();
                }
            }

            private void notifyBufferUpdate(int progress) {
                for (PlayerListener l : listeners) {
                    l.onBufferUpdate(progress, 1);
                }
            }

            private void notifyRenderStart() {
                for (PlayerListener l : listeners) {
                    l.onRenderStart();
                }
            }

            @Override
            public void onBufferingUpdate(int progress) {
                MainThreadExecutor.post(() -> notifyBufferUpdate(progress));
            }

            @Override
            public void onCompletion(TTVideoEngine engine) {
                // Progress mode is reset to 0 on completion before listeners hear of it.
                layer.setProgressMode(0);
                MainThreadExecutor.post(this::notifyComplete);
            }

            @Override
            public void onError(com.ss.ttvideoengine.utils.Error e) {
                // On error, the layer's progress mode is set to the engine's current position
                // before the toast and the listener notification.
                if (player != null) {
                    if (layer != null) {
                        layer.setProgressMode(player.getCurrentPosition());
                    }
                }

                // A clip with no MP4 URL gets the still-generating message; every other failure,
                // including a clip that has an MP4 URL, gets the failed-to-load message.
                if (config.isClip() && TextUtils.isEmpty(config.getMp4Url())) {
                    MmToastUtils.showToastResId(R.string.MMWeb_MV_VideoGenerating);
                } else {
                    MmToastUtils.showToastResId(R.string.MMWeb_G_FailedToLoad);
                }
                MainThreadExecutor.post(() -> notifyError(e));
            }

            @Override
            public void onLoadStateChanged(TTVideoEngine engine, int state) {
                // Load state 2 is reported as buffering start and 1 as buffering end. Any other
                // state is not forwarded.
                if (state == 2) {
                    MainThreadExecutor.post(this::notifyBufferingStart);
                } else if (state == 1) {
                    MainThreadExecutor.post(this::notifyBufferingEnd);
                }
            }

            @Override
            public void onPlay() {
                super.onPlay();
                MainThreadExecutor.post(this::notifyPlay);
            }

            @Override
            public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
                // Playback state 2 stops the auto-pause controller and reports a pause. State 1
                // starts the controller and reports play. Other states change nothing.
                if (state == 2) {
                    if (autoPauseController != null) {
                        autoPauseController.stop(true);
                    }
                    MainThreadExecutor.post(this::notifyPause);
                } else if (state == 1) {
                    if (autoPauseController != null) {
                        autoPauseController.start();
                    }
                    // notifyPlaybackResumed delivers onPlay, so listeners can get onPlay from both
                    // this path and the onPlay callback.
                    MainThreadExecutor.post(this::notifyPlaybackResumed);
                }
            }

            @Override
            public void onPrepared(TTVideoEngine engine) {
                MainThreadExecutor.post(this::notifyPrepared);
            }

            @Override
            public void onRenderStart(TTVideoEngine engine) {
                super.onRenderStart(engine);
                MainThreadExecutor.post(this::notifyRenderStart);
            }
        });

        // Created after the callback is set and before any URL is chosen, so the reportUrl calls
        // below have a reporter to update.
        statsReporter = new AuthHeaderSourceSetter(player);

        player.setToken(TokenHelper.buildToken(config.getToken()));

        // HLS is used only when MDL is enabled and an HLS URL exists. For example, with MDL on and
        // an empty HLS URL, the MP4 URL is played; with MDL off, HLS is never used.
        if (playerConfig.isMdlEnable() && !TextUtils.isEmpty(config.getHlsUrl())) {
            MmLogger.logInfo("MmVideoPlayerAdapter", "play with hls");
            player.setVideoUrl(config.getHlsUrl());
        } else {
            MmLogger.logInfo("MmVideoPlayerAdapter", "play with mp4");
            player.setVideoUrl(config.getMp4Url());
        }
        // Repeats the same choice so the reported source always matches the URL the engine was
        // given.
        reportUrl(playerConfig.isMdlEnable() && !TextUtils.isEmpty(config.getHlsUrl())
                ? config.getHlsUrl()
                : config.getMp4Url()
        );
        MmLogger.logInfo("MmVideoPlayerAdapter", "low device, start prepare");
        // On low-performance devices, preparation is deferred to an idle task instead of running
        // during construction.
        if (DevicePerfUtils.isLowPerfDevice()) {
            IdleTaskManager.getInstance().post(new IdleTaskManager.IdleTask() {
                @Override
                public void onFinish(boolean success, long millis) {
                    MmLogger.logInfo("MmVideoPlayerAdapter", "low device, preparing");
                    player.prepare();
                }
            });
        } else {
            MmLogger.logInfo("MmVideoPlayerAdapter", "preparing");
            player.prepare();
        }
    }

    private void initVideoView(PlayerConfig config) {
        videoView = new VideoView(config.getContext());
        player.attachView(videoView);
    }

    private void reportUrl(String url) {
        if (statsReporter != null) {
            statsReporter.setSource(url);
        }
    }

    @Override
    public void setDataSource(String source) {
        player.setVideoUrl(source);
        reportUrl(source);
    }

    @Override
    public void setVideoSize(int width, int height) {
        if (layer != null) {
            layer.setVideoSize(width, height);
        }
    }

    @Override
    public boolean isPrepared() {
        // Prepared is taken from the engine's canPlay, not tracked by a callback.
        return player.canPlay();
    }

    @Override
    public void setCoverUrl(String url) {
        if (layer != null) {
            layer.setCoverUrl(url);
        }
    }

    @Override
    public boolean isPaused() {
        return player.isPlaybackPaused();
    }

    @Override
    public void refreshSubtitleData(String translateLanguage) {
        MmLogger.logInfo("MmVideoPlayerAdapter", "refreshSubtitleData, translateLanguage=" + translateLanguage + ", hasLayerControl=" + (layer != null));
        if (layer != null) {
            layer.refreshSubtitleData(translateLanguage);
        }
    }

    @Override
    public void setHighlightRanges(List<IntRange> ranges) {
        if (layer != null) {
            layer.setSpeakingRanges(ranges);
        }
    }

    @Override
    public void clearControl() {
        super.clearControl();
        detachControl(playerControl);
    }


    public void detachControl(PlayerControl l) {
        // Only the currently stored control can detach itself, so an older control passing itself
        // in cannot unhook a newer one. Without a layer, nothing happens.
        if (playerControl == l && layer != null) {
            layer.setLayerListener(null);
        }
    }

    public void destroy() {
        // Teardown order: drop the layer listener, release the stats reporter, release the engine,
        // then stop orientation updates and auto-pause so no late rotation or resume acts on a
        // released player.
        clearControl();
        stopStatsReporter();

        player.release();

        if (screenSensor != null) {
            screenSensor.disable();
            screenSensor.removeListener(screenModeListener);
        }
        if (autoPauseController != null) {
            autoPauseController.stop(true);
        }
    }

    @Override
    public float getVolume() {
        // Volume is reported as 0 when muted and 1 otherwise, with no levels in between.
        return player.isMuted() ? 0f : 1f;
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public String getCurrentLanguage() {
        // Without a layer, this returns an empty string rather than null; getVideoId and
        // getDataSource do the same.
        if (layer != null) {
            return layer.getPlayerData().getLanguage();
        }
        return "";
    }

    @Override
    public String getVideoId() {
        if (layer != null) {
            return layer.getPlayerData().getVideoId();
        }
        return "";
    }

    @Override
    public void setMuted(boolean mute) {
        if (layer != null) {
            this.layer.setMuted(mute);
        }

    }

    @Override
    public void setLanguage(String lang) {
        if (layer != null) {
            this.layer.setLanguage(lang);
        }

    }

    @Override
    public void setStateListener(PlayerControl listener) {
        // The control is stored even when there is no layer yet, so orientation handling can still
        // read its fullscreen state.
        this.playerControl = listener;
        if (layer != null) {
            layer.setLayerListener(listener);
        }
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public float getSpeed() {
        return player.getSpeed();
    }

    @Override
    public void setLooping(boolean looping) {
        if (layer != null) {
            this.layer.setLooping(looping);
        }
    }

    @Override
    public void prepare() {
        if (layer != null) {
            this.layer.prepare();
        }
    }

    @Override
    public boolean isComplete() {
        return player.isComplete();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isStarted() {
        // Started means the engine has started and has not since been stopped. A paused player
        // still counts as started, so auto-resume and rotation stay active while paused.
        return player.hasStarted() && !player.isStopped();
    }

    @Override
    public void clearHighlight() {
        if (layer != null) {
            this.layer.clearHighlight();
        }
    }

    @Override
    public void setTimeLine(HightlightTimeLine timeLine) {
        if (layer != null) {
            this.layer.setHighlightTimeLine(timeLine);
        }
    }

    /**
     * Off hides the line shown and keeps later lines hidden until subtitles are turned on again.
     */
    @Override
    public void setSubtitleEnabled(boolean hasSubtitle) {
        MmLogger.logInfo("MmVideoPlayerAdapter", "setSubtitleEnabled, enabled=" + hasSubtitle);
        subtitleEnabled = hasSubtitle;
        if (layer != null && !hasSubtitle) {
            layer.showSubtitle(null);
        }
    }

    @Override
    public void showSubtitle(CharSequence text) {
        if (layer != null && subtitleEnabled) {
            this.layer.showSubtitle(text);
        }

    }

    @Override
    public void prepareAt(String path, long offset) {
        if (layer != null) {
            this.layer.prepareAt(path, offset);
        }
    }

    @Override
    public void setVideoUrl(String url) {
        this.player.setVideoUrl(url);
        reportUrl(url);
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    @Override
    public void removeListener(PlayerListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void pause() {
        this.player.pause();
    }

    @Override
    public void play() {
        if (layer != null) {

            MmLogger.logInfo("MmVideoPlayerAdapter", "[play]");
            this.layer.play();
        }
    }

    @Override
    public void resume() {
        if (layer != null) {
            this.layer.resume();
        }
    }

    @Override
    public void setTitle(String title) {
        if (layer != null) {
            this.layer.setTitle(title);
        }
    }

    @Override
    public void release() {
        // release and destroy are the same teardown.
        destroy();
    }

    @Override
    public void reset() {
        // Reset is delegated entirely to PlayerHelper's error handling for this player.
        PlayerHelper.onPlayerError(this);
    }

    @Override
    public boolean isBuffering() {
        return this.layer.isBuffering();
    }

    @Override
    public void seekTo(long position) {
        // The position is narrowed to int before seeking, so it must fit the int range.
        player.seekTo((int) position);
    }

    @Override
    public void setSpeed(float speed) {
        if (layer != null) {
            this.layer.setSpeed(speed);
        }
    }

    /**
     * The start time is applied as the layer's progress mode, the same value completion resets to
     * 0 and errors set to the current position.
     */
    @Override
    public void setStartTime(int startTime) {
        if (layer != null) {
            this.layer.setProgressMode(startTime);
        }
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void setProgress(long progress) {
        if (layer != null) {
            this.layer.setProgress(progress);
        }
    }

    @Override
    public void clearOverrideSubtitles(String currentLang) {
        // Clearing override subtitles is delegated to PlayerHelper, which is given this player and
        // the current language.
        PlayerHelper.refreshSubtitles(this, currentLang);
    }

    @Override
    public boolean isMuted() {
        return player.isMuted();
    }

    @Override
    public String getDataSource() {
        if (layer != null) {
            return layer.getPlayerData().getUrl();
        }
        return "";
    }

    @Override
    public void finish() {
        if (layer != null) {
            // finish only dispatches the FINISH event to the layer; the engine itself is neither
            // stopped nor released here.
            layer.dispatchEvent(PlayerEvent.FINISH);
        }
    }

    @Override
    public void addListener(PlayerListener listener) {
        // Duplicates are skipped, so a listener added twice still gets each event once, and a
        // single removeListener call removes it.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void setOverrideSubtitles(MmSubtitles subtitle) {
        MmLogger.logInfo("MmVideoPlayerAdapter", "setOverrideSubtitleData, hasLayerControl=" + (layer != null));
        if (layer != null) {
            layer.setSubtitles(subtitle);
        }
    }
}
