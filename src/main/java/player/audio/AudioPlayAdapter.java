/*
 * Adapts a VideoPlayer engine, configured for audio only, to the MmPlayer interface. The
 * constructor builds the engine config from feature settings, picks an HLS or mp4 url, and hands
 * that url to an AuthHeaderSourceSetter so request headers follow the source. Engine callbacks are
 * re-posted to the main thread and fanned out to the registered PlayerListeners, while an
 * AudioFocusManager pauses and resumes playback as focus changes. The url and startTime fields are
 * shared between the callbacks, play() and reset(), which rebuild playback from them. Several
 * MmPlayer methods, such as those for highlights, covers, titles and looping, have empty bodies
 * here.
 */
package player.audio;

import android.text.TextUtils;

import app.audiofocus.AudioFocusManager;
import app.common.MainThreadExecutor;
import app.common.MmContextUtils;
import app.common.MmHostDebug;
import app.common.MmLogger;
import app.common.MmToastUtils;
import app.core.MmDependHolder;
import app.playerconfig.EngineConfig;
import app.videoplayer.VideoPlayer;
import app.videoplayer.VideoPlayerCallback;

import com.ss.android.lark.inno.common.player.videoconfig.MDLConfig;
import com.ss.android.lark.mm.R;
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine;
import com.ss.android.lark.mm.module.newplayer.subtitle.MmSubtitles;
import com.ss.android.lark.mm.settings.MmFeatureSettingConfig;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

import mm.player.MmPlayer;
import mm.player.PlayerHelper;

public class AudioPlayAdapter implements MmPlayer {
    /**
     * Assigned once in initEngine and never reassigned; every playback query and command in this
     * class delegates to it.
     */
    private VideoPlayer engine;
    private AudioFocusManager.FocusListener focusListener;
    private AudioFocusManager focusManager;
    /**
     * When set, the next play() calls engine.start() directly instead of re-applying url and
     * progress.
     */
    private boolean pendingStart;
    /**
     * Position that the rebuild path of play() restarts from; set by setStartTime, saved from the
     * engine on error, and zeroed on completion and by reset().
     */
    private int startTime;
    /**
     * Starts as the config's mp4 url and changes only through setVideoUrl; play() and reset()
     * re-apply this value to the engine.
     */
    private String url;
    /**
     * Gates showSubtitle; true by default, so subtitles show until setSubtitleEnabled(false) is
     * called.
     */
    private boolean subtitleEnabled = true;
    private AuthHeaderSourceSetter sourceSetter;
    /**
     * Kept free of duplicates by addListener's contains check; listeners are notified in insertion
     * order on the main thread.
     */
    private final List<PlayerListener> listeners = new ArrayList<>();

    /**
     * The engine is built before the focus manager, so focus callbacks that call pause() or play()
     * already have an engine to act on.
     */
    public AudioPlayAdapter(PlayerConfig config) {
        this.url = config.getMp4Url();
        initEngine(config);
        initFocusManager();
    }

    /**
     * MDL caching is turned on only when the setting config exists and enables it; custom MDL
     * parameters are applied only when the config also carries them, otherwise MDL runs with the
     * builder's defaults.
     */
    private EngineConfig buildPlayerConfig(PlayerConfig config) {
        EngineConfig.Builder builder = new EngineConfig.Builder();
        if (MmHostDebug.isDebug()) {
            builder.enableDebug();
        }
        // The returned time is discarded, so this call changes no state.
        System.currentTimeMillis();
        MmFeatureSettingConfig settingConfig = MmDependHolder.getMmDepend().getSettingDepend().getConfig(MmFeatureSettingConfig.class);

        // A null setting config leaves MDL off, which in turn makes initEngine always choose the
        // mp4 url.
        if (settingConfig != null && settingConfig.isPlayerEnableMDL()) {
            builder.enableMdl();
            if (settingConfig.getPlayerMDLConfigs() != null) {
                final MmFeatureSettingConfig.MediaLoaderConfigs mmConfig = settingConfig.getPlayerMDLConfigs();
                MDLConfig mdlConfig = new MDLConfig();
                // DNS hosts come from the domain dependency, while every other MDL value is copied
                // from the feature settings.
                mdlConfig.dnsHost = MmDependHolder.getMmDepend().getDomainDepend().getDnsHost();
                mdlConfig.googleDns = MmDependHolder.getMmDepend().getDomainDepend().getGoogleDns();
                mdlConfig.enableExternDNS = mmConfig.getEnableExternDNS();
                mdlConfig.mainParseType = mmConfig.getMainParseType();
                mdlConfig.backupParseType = mmConfig.getBackupParseType();
                mdlConfig.enableSocketUse = mmConfig.getEnableSocketReuse();
                mdlConfig.switchTime = mmConfig.getSwitchTime();
                mdlConfig.singleLimitSize = mmConfig.getSingleLimitSize();
                mdlConfig.maxCacheSize = mmConfig.getMaxCacheSize();
                mdlConfig.maxAccumulatedCount = mmConfig.getMaxAccumulatedCount();

                builder.setMdlConfig(mdlConfig);
            }
        }

        // Audio mode and a fixed tag are set for every player; only the sub-tag varies, chosen by
        // the public podcast flag.
        builder.setAudio(true);
        builder.setTag("vc_video");
        if (config.podcast) {
            builder.setSubTag("vc_minutes_podcast");
        } else {
            builder.setSubTag("vc_minutes_record");
        }
        return builder.build();
    }

    /**
     * Builds the listener that ties audio focus to playback and registers it with a new
     * AudioFocusManager using the app context.
     */
    private void initFocusManager() {
        this.focusListener = new AudioFocusManager.FocusListener() {
            @Override // app.audiofocus.AudioFocusManager.FocusListener
            public void onFocusLost(boolean z) {
                // Only a loss reported with z true pauses; a loss with z false leaves playback
                // running.
                if (z) {
                    AudioPlayAdapter.this.pause();
                }
            }

            @Override // app.audiofocus.AudioFocusManager.FocusListener
            public void onFocusGained(boolean z) {
                // Gaining focus resumes only an engine that has already started, so focus alone
                // never begins playback.
                if (z && AudioPlayAdapter.this.isStarted()) {
                    AudioPlayAdapter.this.play();
                }
            }
        };
        this.focusManager = new AudioFocusManager(MmContextUtils.getContext(), this.focusListener);
    }

    /**
     * Creates the engine and its header source setter, wires every engine callback to the
     * listeners, and sets the initial url.
     */
    private void initEngine(final PlayerConfig config) {
        EngineConfig playerConfig = buildPlayerConfig(config);
        VideoPlayer videoPlayer = new VideoPlayer(config.getContext(), playerConfig);
        this.engine = videoPlayer;
        this.sourceSetter = new AuthHeaderSourceSetter(videoPlayer);
        // Each callback hops to the main thread before notifying, so PlayerListeners are always
        // called there regardless of the engine's calling thread.
        this.engine.setPlayerCallback(new VideoPlayerCallback() {
            @Override // app.videoplayer.VideoPlayerCallback
            public void onProgress(int progress) {
                MainThreadExecutor.runOnUiThread(() -> notifyProgress(progress));
            }

            @Override // app.videoplayer.VideoPlayerCallback
            public void onCompletion(TTVideoEngine engine) {
                // Zeroed so that a later play() taking the rebuild path starts from the beginning
                // rather than the finished position.
                AudioPlayAdapter.this.startTime = 0;
                MainThreadExecutor.runOnUiThread(() -> notifyComplete());
            }

            @Override // app.videoplayer.VideoPlayerCallback
            public void onError(com.ss.ttvideoengine.utils.Error error) {
                // Saves the failure position so a later play(), which takes the rebuild path after
                // an error, resumes there; e.g. an error at 45000 with duration 120000 leads to
                // setProgress(45000).
                AudioPlayAdapter.this.startTime = AudioPlayAdapter.this.engine.getCurrentPosition();
                // A clip whose mp4 url is empty gets the still-generating message; every other
                // error gets the generic load-failure toast.
                if (config.isClip() && TextUtils.isEmpty(config.getMp4Url())) {
                    MmToastUtils.showToastResId(R.string.MMWeb_MV_VideoGenerating);
                } else {
                    MmToastUtils.showToastResId(R.string.MMWeb_G_FailedToLoad);
                }

                MainThreadExecutor.runOnUiThread(() -> notifyError(error));
            }

            @Override // app.videoplayer.VideoPlayerCallback
            public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
                // Load state 2 starts buffering and 1 ends it; any other value notifies nothing.
                if (loadState == 2) {
                    MainThreadExecutor.runOnUiThread(() -> notifyBuffering());
                } else if (loadState == 1) {
                    MainThreadExecutor.runOnUiThread(() -> notifyBufferingEnd());
                }
            }

            @Override // app.videoplayer.VideoPlayerCallback
            public void onPlay() {
                super.onPlay();
                MainThreadExecutor.runOnUiThread(() -> notifyPlay());
            }

            @Override // app.videoplayer.VideoPlayerCallback
            public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
                // Playback state 2 abandons focus and reports a pause. State 1 requests focus and
                // reports a resume through onPlay. Other states notify nothing.
                if (state == 2) {
                    if (AudioPlayAdapter.this.focusManager != null) {
                        AudioPlayAdapter.this.focusManager.abandonFocus();
                    }

                    MainThreadExecutor.runOnUiThread(() -> notifyPause());
                } else if (state == 1) {
                    if (AudioPlayAdapter.this.focusManager != null) {
                        AudioPlayAdapter.this.focusManager.requestFocus(true);
                    }

                    MainThreadExecutor.runOnUiThread(() -> notifyResume());
                }
            }

            @Override // app.videoplayer.VideoPlayerCallback
            public void onPrepared(TTVideoEngine engine) {
                MainThreadExecutor.runOnUiThread(() -> notifyPrepared());
            }

            @Override // app.videoplayer.VideoPlayerCallback
            public void onRenderStart(TTVideoEngine engine) {
                MainThreadExecutor.runOnUiThread(() -> notifyRenderStart());
            }

            // Engine progress is reported to listeners as a buffer update, with 1 always passed as
            // the second argument.
            private void notifyProgress(int progress) {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onBufferUpdate(progress, 1);
                }
            }

            private void notifyComplete() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onComplete();
                }
            }

            private void notifyError(com.ss.ttvideoengine.utils.Error error) {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onError(error);
                }
            }

            private void notifyBuffering() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onBufferingStart();
                }
            }

            private void notifyBufferingEnd() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onBufferingEnd();
                }
            }

            private void notifyPlay() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onPlay();
                }
            }

            private void notifyPause() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onPause();
                }
            }

            // Sends onPlay, the same event as notifyPlay, so listeners receive no separate resume
            // event.
            private void notifyResume() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onPlay();
                }
            }

            private void notifyPrepared() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onPrepared();
                }
            }

            private void notifyRenderStart() {
                Iterator it = AudioPlayAdapter.this.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onRenderStart();
                }
            }
        });
        // HLS is used only when MDL is enabled and an HLS url exists; e.g. MDL off with both urls
        // set still plays the mp4 url.
        if (playerConfig.isMdlEnable() && !TextUtils.isEmpty(config.getHlsUrl())) {
            MmLogger.logDebug("MmAudioPlayAdapter", "play with hls");
            this.engine.setVideoUrl(config.getHlsUrl());
        } else {
            MmLogger.logDebug("MmAudioPlayAdapter", "play with mp4");
            this.engine.setVideoUrl(config.getMp4Url());
        }
        // The same condition is evaluated again so the header source setter receives exactly the
        // url the engine was given.
        applySource(playerConfig.isMdlEnable() && !TextUtils.isEmpty(config.getHlsUrl()) ? config.getHlsUrl() : config.getMp4Url());
    }

    /**
     * Forwards the url to the header setter; once the setter is released its setSource returns
     * without effect.
     */
    private void applySource(String url) {
        if (this.sourceSetter != null) {
            this.sourceSetter.setSource(url);
        }
    }

    @Override // mm.player.MmPlayer
    public void setStateListener(PlayerControl lifecycleState) {

    }

    @Override // mm.player.MmPlayer
    public void setDataSource(String dataSource) {
        // Goes through setVideoUrl, so an empty or unchanged data source is ignored.
        setVideoUrl(dataSource);
    }

    @Override // mm.player.MmPlayer
    public String getDataSource() {
        return null;
    }

    @Override // mm.player.MmPlayer
    public void setVideoSize(int width, int height) {

    }

    @Override // mm.player.MmPlayer
    public boolean isPrepared() {
        // Preparedness is read from the engine's canPlay; prepare() and prepareAt() do nothing, so
        // this reflects only the engine's own loading.
        return this.engine.canPlay();
    }

    /**
     * Audio shows no cover, so the url is ignored and the source stays.
     */
    @Override // mm.player.MmPlayer
    public void setCoverUrl(String url) {

    }

    @Override // mm.player.MmPlayer
    public boolean isPaused() {
        return this.engine.isPlaybackPaused();
    }

    @Override // mm.player.MmPlayer
    public void refreshSubtitleData(String translateLanguage) {
        // Only logs the requested language; no subtitle data is changed.
        MmLogger.logDebug("MmAudioPlayAdapter", "refreshSubtitleData ignored for audio adapter, translateLanguage=" + translateLanguage);
    }

    /**
     * False keeps later subtitle lines from being shown until subtitles are turned on again.
     */
    @Override // mm.player.MmPlayer
    public void setSubtitleEnabled(boolean enabled) {
        this.subtitleEnabled = enabled;
    }

    @Override // mm.player.MmPlayer
    public void setOverrideSubtitles(MmSubtitles subtitles) {
        MmLogger.logDebug("MmAudioPlayAdapter", "setOverrideSubtitleData ignored for audio adapter");
    }

    @Override // mm.player.MmPlayer
    public void showSubtitle(CharSequence text) {
        // Shown through PlayerHelper only while subtitles are enabled; otherwise the text is
        // dropped.
        if (this.subtitleEnabled) {
            PlayerHelper.showMessage(this, text);
        }
    }

    @Override // mm.player.MmPlayer
    public float getVolume() {
        // Derived from the mute flag alone: muted gives 0, otherwise 1, with no values in between.
        return this.engine.isMuted() ? 0f : 1f;
    }

    @Override // mm.player.MmPlayer
    public int getCurrentPosition() {
        return this.engine.getCurrentPosition();
    }

    @Override // mm.player.MmPlayer
    public String getCurrentLanguage() {
        return this.url;
    }

    @Override // mm.player.MmPlayer
    public String getVideoId() {
        return this.url;
    }

    @Override // mm.player.MmPlayer
    public void prepare() {

    }

    @Override // mm.player.MmPlayer
    public void prepareAt(String url, long position) {

    }

    @Override // mm.player.MmPlayer
    public boolean isComplete() {
        return this.engine.isComplete();
    }

    @Override // mm.player.MmPlayer
    public boolean isPlaying() {
        return this.engine.isPlaying();
    }

    @Override // mm.player.MmPlayer
    public boolean isStarted() {
        return this.engine.isStarted();
    }

    @Override // mm.player.MmPlayer
    public void clearHighlight() {

    }

    @Override // mm.player.MmPlayer
    public void setHighlightRanges(List<IntRange> ranges) {

    }

    @Override // mm.player.MmPlayer
    public void setVideoUrl(String url) {
        // Ignores null, empty and unchanged urls; e.g. setting "a" twice reloads only once. A new
        // url neither resets startTime nor starts playback.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, this.url)) {
            this.url = url;
            this.engine.setVideoUrl(url);
            applySource(url);
        }
    }

    @Override // mm.player.MmPlayer
    public void setTimeLine(HightlightTimeLine timeLine) {

    }

    @Override // mm.player.MmPlayer
    public void removeListener(PlayerListener listener) {
        // Removing an unregistered listener is a no-op on the list.
        this.listeners.remove(listener);
    }

    @Override // mm.player.MmPlayer
    public void pause() {
        this.engine.pause();
    }

    /**
     * There are three paths. A pending start just starts. An engine that has not
     * failed and is not both idle and complete resumes in place. Otherwise the url is re-applied and
     * the engine starts from startTime.
     */
    @Override // mm.player.MmPlayer
    public void play() {
        // The flag is cleared before starting so only the next play() takes this path.
        if (this.pendingStart) {
            this.pendingStart = false;
            this.engine.start();
        } else if (!this.engine.isError() && (!this.engine.isIdle() || !this.engine.isComplete())) {
            this.engine.play();
        } else {
            // An idle engine is stopped before its url is set again, matching the order used in
            // reset().
            if (this.engine.isIdle()) {
                this.engine.stop();
            }
            this.engine.setVideoUrl(this.url);
            // A start time at or past the end restarts from 0; e.g. startTime 120000 with duration
            // 120000 gives setProgress(0). A duration of 0 also sends any non-negative start time
            // to 0.
            if (this.startTime >= this.engine.getDuration()) {
                this.engine.setProgress(0);
            } else {
                this.engine.setProgress(this.startTime);
            }
            // The header source is applied after the url and progress and before start, so the
            // request headers are in place when loading begins.
            applySource(this.url);
            this.engine.start();
        }
    }

    @Override // mm.player.MmPlayer
    public void resume() {
        // Resume has no path of its own and follows play() exactly, including the rebuild path.
        play();
    }

    @Override // mm.player.MmPlayer
    public void setTitle(String title) {

    }

    @Override // mm.player.MmPlayer
    public void release() {
        // The header setter is released first; after that its setSource calls return at once.
        if (this.sourceSetter != null) {
            this.sourceSetter.release();
        }
        this.engine.release();
    }

    @Override // mm.player.MmPlayer
    public void reset() {
        // Rewinds to the start without playing: the url is re-applied, startTime and progress go
        // to 0, and the next play() decides how to start.
        if (this.engine.isIdle()) {
            this.engine.stop();
        }
        this.engine.setVideoUrl(this.url);
        this.startTime = 0;
        this.engine.setProgress(0);
        applySource(this.url);
    }

    @Override // mm.player.MmPlayer
    public int getDuration() {
        return this.engine.getDuration();
    }

    @Override // mm.player.MmPlayer
    public float getSpeed() {
        return this.engine.getSpeed();
    }

    @Override // mm.player.MmPlayer
    public void setLooping(boolean looping) {

    }

    @Override // mm.player.MmPlayer
    public boolean isBuffering() {
        // Always reports false, independent of the buffering events sent to listeners.
        return false;
    }

    @Override // mm.player.MmPlayer
    public void seekTo(long position) {
        // The long position is narrowed to int, so values beyond the int range wrap.
        this.engine.seek((int) position);
    }

    @Override // mm.player.MmPlayer
    public void setSpeed(float speed) {
        this.engine.setPlaybackSpeed(speed);
    }

    @Override // mm.player.MmPlayer
    public void setLanguage(String language) {

    }

    @Override // mm.player.MmPlayer
    public void setProgress(long progress) {

    }

    @Override // mm.player.MmPlayer
    public void setStartTime(int startTime) {
        // Stored for the rebuild path of play() and also pushed to the engine immediately.
        this.startTime = startTime;
        this.engine.setProgress(startTime);
    }

    @Override // mm.player.MmPlayer
    public void addListener(PlayerListener listener) {
        // A listener already registered is not added again, so it receives each event once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override // mm.player.MmPlayer
    public void finish() {
        // Delegates to PlayerHelper, passing this adapter as the player now idle.
        PlayerHelper.onPlayerIdle(this);
    }

    @Override // mm.player.MmPlayer
    public boolean isMuted() {
        return this.engine.isMuted();
    }

    @Override // mm.player.MmPlayer
    public void stop() {
        this.engine.stop();
    }

    @Override // mm.player.MmPlayer
    public void setMuted(boolean muted) {

    }

    @Override // mm.player.MmPlayer
    public void clearOverrideSubtitles(String translateLanguage) {
        // Delegates the subtitle refresh for the given language to PlayerHelper.
        PlayerHelper.refreshSubtitles(this, translateLanguage);
    }
}
