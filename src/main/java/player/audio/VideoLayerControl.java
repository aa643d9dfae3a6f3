/*
 * Hosts a video player behind a set of overlay layers, turning player callbacks, root-view
 * gestures and caller requests into events that the layers receive through dispatchEvent or
 * dispatchForePlayEvent. The constructor copies the given PlayerConfig into a PlayerSettings
 * object, hooks gestures on the container's parent, adds the layers and then registers engine
 * callbacks on the VideoPlayer. The settings hold the shared playback state (progress, duration,
 * URL, auto-play, whether the user has started) that both the callbacks and play() read when
 * deciding whether to seek, start or reload. Full-screen, back and control-bar actions go to the
 * PlayerControl attached later with setLayerListener, and are skipped while none is attached.
 */
package player.audio;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;
import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;
import com.ss.android.lark.live.depend.VcLiveLog;
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine;
import com.ss.android.lark.mm.module.newplayer.layer.MmVideoRootView;
import com.ss.android.lark.mm.module.newplayer.layer.toolbar.ToolbarLayer;
import com.ss.android.lark.mm.module.newplayer.subtitle.MmSubtitles;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;

import kotlin.ranges.IntRange;

import app.common.MmLogger;

import app.videoplayer.AbstractPlayer;
import app.videoplayer.PlayerCallback;
import app.videoplayer.PlayerCallbackAdapter;
import app.videoplayer.VideoPlayer;

import gesture.GestureLayer;
import loadfail.LoadFailLayer;
import mm.controlbar.ControlBarLayer;
import mm.foreplay.MmForePlayLayer;
import mm.subtitle.SubtitleLayer;
import mm.util.MmEncodingUtils;
import calnevel.SpeakerTimelineLayer;
import playspeed.PlaySpeedLayer;
import player.event.ForePlayEvent;
import player.event.PlayerEvent;
import player.layer.EventArgs;
import player.layer.PlayerLayer;
import player.settings.PlayerSettings;

/**
 * Every layer is constructed with this object as its host, so layers reach the settings, the
 * player and its status through the PlayerHost methods below.
 */
public class VideoLayerControl extends PlayerLayer implements PlayerHost {

    private static final String TAG = "VideoLayerControl";

    private VideoPlayer videoPlayer;
    private PlayerSettings playConfig;
    private PlayerControl controlListener;
    private PlayerCallback playerListener;
    private PlayerConfig playerConfig;
    // 视频地址已替换，等待下次 play 时重新启动
    private boolean videoUrlChanged;
    /**
     * A value of -1 means setSpeed was never called; any other value is applied again by play()
     * after it restarts the player from a replaced URL or after an error.
     */
    private float speed = -1f;
    /**
     * May be null; when set, it is told every URL the player is switched to, both in
     * replaceVideoUrl and when play() reloads from the settings.
     */
    private final SourceSetter sourceListener;

    VideoLayerControl(FrameLayout container, final VideoPlayer player, PlayerLayerMode layerMode, PlayerConfig config, SourceSetter sourceListener) {
        this.container = container;
        this.videoPlayer = player;
        this.layerMode = layerMode;
        this.playerConfig = config;
        this.sourceListener = sourceListener;
        MmLogger.logInfo(TAG, "playerConfig" + config.toString());
        // Settings are built before the layers and the callbacks, so getPlayerData() is already
        // non-null when the layers receive this host and when onPrepared reads it.
        initPlayConfig();
        initRootViewListener();
        initLayers();
        // The callback is registered last, so engine callbacks only reach a host whose layers have
        // all been added.
        initPlayerListener();
    }

    private void initLayers() {
        addLayer(new ControlBarLayer(getPlayerContext(), container, this));
        addLayer(new MmForePlayLayer(getPlayerContext(), container, this));
        addLayer(new SpeakerTimelineLayer(getPlayerContext(), container, this));
        addLayer(new ToolbarLayer(getPlayerContext(), container, this));
        addLayer(new LoadFailLayer(getPlayerContext(), container, this));
        addLayer(new GestureLayer(getPlayerContext(), container, this));
        addLayer(new SubtitleLayer(getPlayerContext(), container, this));
        addLayer(new PlaySpeedLayer(getPlayerContext(), container, this));
    }

    /**
     * Copies the caller's PlayerConfig into the mutable PlayerSettings that the layers and play()
     * share; the encoding type is derived from the token rather than taken from the config.
     */
    private void initPlayConfig() {
        playConfig = new PlayerSettings(playerConfig.getHost(), playerConfig.getToken(), playerConfig.isSupportAsr());
        playConfig.setAutoPlay(playerConfig.isAutoPlay());
        playConfig.setClip(playerConfig.isClip());
        playConfig.setDescription(playerConfig.getTitle());
        playConfig.setCoverUrl(playerConfig.getCoverUrl());
        playConfig.setSpriteInfo(playerConfig.getSpriteInfo());
        playConfig.setMp4Url(playerConfig.getMp4Url());
        playConfig.setDuration(playerConfig.getDuration());
        playConfig.setEncodingType(MmEncodingUtils.encodingTypeOf(playerConfig.getToken()));
        // Full-screen requests raised through the settings are only turned into events here;
        // nothing switches the screen mode directly.
        playConfig.setCallback(new PlayerSettings.Callback() {
            @Override
            public void onEnterRequested() {
                dispatchEvent(PlayerEvent.FULLSCREEN_ENTER_REQUEST);
            }

            @Override
            public void onExitRequested() {
                dispatchEvent(PlayerEvent.FULLSCREEN_EXIT_REQUEST);
            }
        });
        playConfig.setHitPointContext(playerConfig.getHitPointContext());
    }

    private void initRootViewListener() {
        // Gestures are hooked only when the container already sits inside an MmVideoRootView at
        // construction time; a detached container has a null parent, the instanceof test fails,
        // and no gesture events are ever dispatched.
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent instanceof MmVideoRootView) {
            ((MmVideoRootView) parent).setListener(new MmVideoRootView.VideoGestureListener() {

                @Override
                public void onGestureStart() {
                    dispatchEvent(PlayerEvent.GESTURE_START, null);
                }

                @Override
                public void onGesturePressed(boolean isDown) {
                    // A press down is reported the same way as a gesture start; on release the
                    // control, when attached, is refreshed first and GESTURE_END follows.
                    if(isDown) {
                        dispatchEvent(PlayerEvent.GESTURE_START, null);
                    } else {
                        if(controlListener != null){
                            controlListener.refresh();
                        }
                        dispatchEvent(PlayerEvent.GESTURE_END);
                    }
                }

                @Override
                public void onSeekProgress(float percent) {
                    // Without an attached control, only SEEK_PROGRESS is dispatched.
                    if(controlListener != null){
                        controlListener.setVolumeLevel(percent);
                    }
                    dispatchEvent(PlayerEvent.SEEK_PROGRESS);
                }
            });
        }
    }

    private void initPlayerListener() {
        playerListener = new PlayerCallbackAdapter() {

            @Override
            public void onPrepare(TTVideoEngine engine) {
                MmLogger.logInfo(TAG, "onPrepare");
                dispatchForePlayEvent(ForePlayEvent.STATE_REFRESH);
            }

            @Override
            public void onPrepared(TTVideoEngine engine) {
                MmLogger.logInfo(TAG, "onPrepared");
                dispatchForePlayEvent(ForePlayEvent.STATE_REFRESH);
                // When play() was called while the player was preparing, it only set
                // userHasStarted, so the actual start happens here once preparation finishes.
                // Seeking to the saved progress before start makes playback resume there; with
                // neither auto-play nor a user start, the player is left prepared but not started.
                if (videoPlayer.isPrepareOnly() && (getPlayerData().isAutoPlay() || getPlayerData().isUserHasStarted())) {
                    MmLogger.logInfo(TAG, "[onPrepared] isPrepareOnly: " + videoPlayer.isPrepareOnly() + " isAutoPlay: " + getPlayerData().isAutoPlay() + " isUserHasStarted: " + getPlayerData().isUserHasStarted());
                    MmLogger.logInfo(TAG, "[onPrepared] begin seek and start");
                    videoPlayer.seekTo(getPlayerData().getProgress());
                    videoPlayer.start();
                }
            }

            @Override
            public void onLoadStateChanged(TTVideoEngine engine, int stateFlag) {
                // Only load flags 1 and 2 reach the layers; any other value is dropped.
                if (stateFlag == 2) {
                    dispatchForePlayEvent(ForePlayEvent.LOAD_STATE);
                } else if (stateFlag == 1) {
                    dispatchForePlayEvent(ForePlayEvent.LOAD_STATE);
                }
            }

            @Override
            public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
                // Only states 1 and 2, logged as playing and paused, reach the layers; any other
                // state is dropped.
                if (state == 1) {
                    MmLogger.logInfo(TAG, "onPlaybackStateChanged:  playing");
                    dispatchForePlayEvent(ForePlayEvent.PLAYBACK_STATE);
                } else if (state == 2) {
                    MmLogger.logInfo(TAG, "onPlaybackStateChanged:  paused");
                    dispatchForePlayEvent(ForePlayEvent.PLAYBACK_STATE);
                }
            }

            @Override
            public void onRenderStart(TTVideoEngine engine) {
                MmLogger.logInfo(TAG, "onRenderStart");
                dispatchForePlayEvent(ForePlayEvent.STATE_REFRESH);
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onCompletion(TTVideoEngine engine) {
                MmLogger.logInfo(TAG, "onCompletion");
                dispatchForePlayEvent(ForePlayEvent.STATE_REFRESH);
                // STATE_REFRESH is sent before COMPLETION, so the layers receive the refreshed
                // state first.
                dispatchForePlayEvent(ForePlayEvent.COMPLETION);
            }

            @Override
            public void onBufferingUpdate(TTVideoEngine engine, int percent) {
                // percent 为当前缓冲百分比
                videoPlayer.setBufferedPosition(engine.getDuration() * percent / 100);
                // The buffered position is stored on the player before the event goes out, so
                // layers reading it see the new value; for example, a duration of 60000 at 25
                // percent stores 60000 * 25 / 100 = 15000.
                dispatchForePlayEvent(ForePlayEvent.BUFFERING_UPDATE);
            }

            @Override
            public void onProgress(int position) {
                // Each progress tick is marked is_fromseek false, and the duration is read fresh
                // from the player on every tick.
                dispatchForePlayEvent(ForePlayEvent.TIME_UPDATE, new EventArgs()
                        .put("position", position)
                        .put("duration", videoPlayer.getDuration())
                        .put("is_fromseek", false)
                        .build());
            }

            @Override
            public void onError(com.ss.ttvideoengine.utils.Error error) {
                MmLogger.logInfo(TAG, "onError");
                // An error only triggers a refresh; a reload happens later in play(), whose error
                // branch sets the URL from the settings again.
                dispatchForePlayEvent(ForePlayEvent.STATE_REFRESH);
            }

            @Override
            public void onPlay() {
                MmLogger.logInfo(TAG, "onPlay:  just dispatch try_start_video event");
                // The player's onPlay is only forwarded as TRY_START_VIDEO; the player is not
                // started from here.
                dispatchEvent(PlayerEvent.TRY_START_VIDEO);
            }
        };
        videoPlayer.setPlayerCallback(playerListener);
    }

    @Override
    public void exitFullScreen(boolean sync) {
        VcLiveLog.debug(TAG, "[exitFull]");
        if (controlListener != null) {
            controlListener.exitFullScreen(sync);
        }
    }

    public boolean isControllerEnabled() {
        // False while no settings exist and while the settings report disabled.
        return playConfig != null && playConfig.isEnabled();
    }

    public void seekTo(long position) {
        // Does not seek the player directly; the position goes out to the layers as
        // current_seek_position, narrowed to int.
        dispatchEvent(PlayerEvent.SEEK_TO, new EventArgs().put("current_seek_position", (int)position).build());
    }

    public void pauseDispatch() {
        dispatchEvent(PlayerEvent.PAUSE);
    }

    public void showSpeakerSeek(String name, long position) {
        dispatchEvent(PlayerEvent.SPEAKER_SEEK, new EventArgs().put("current_seek_position", (int)position).put("speaker_name",name).build());
    }

    public void hideSpeakerSeek() {
        dispatchEvent(PlayerEvent.HIDE_SPEAKER_SEEK);
    }

    public void showComment() {
        dispatchEvent(PlayerEvent.SHOW_COMMENT);
    }

    // 说话人区间playerconfig持有，没有playerevent
    public void setSpeakingRanges(List<IntRange> speakingRanges) {
        // Layers pick up new ranges only when they next read getPlayerData().
        playConfig.setSpeakingRanges(speakingRanges);
    }

    public void dispatchProgress(int current, int summary){
        // When the player's duration is 0 or below, summary is sent instead: for current 5000 and
        // summary 90000 with a player duration of 0, the event carries duration 90000.
        dispatchEvent(PlayerEvent.PROGRESS_DISPATCH, new EventArgs().put("current_seek_position", current).put("duration", videoPlayer.getDuration() > 0 ? videoPlayer.getDuration() : summary).build());
    }

    public void setTitle(String title) {
        if (playConfig != null) {
            playConfig.setTitle(title);
        }
    }

    /**
     * Stops the current stream, keeps the saved progress as the new start position and sets the
     * URL, but does not start playback. The flag makes the next play() call start() directly and
     * apply any chosen speed again.
     */
    public void replaceVideoUrl(String url) {
        playConfig.setMp4Url(url);
        videoUrlChanged = true;
        videoPlayer.stop();
        videoPlayer.setStartPosition(playConfig.getProgress());
        videoPlayer.setVideoUrl(url);
        if (sourceListener != null) {
            sourceListener.setSource(url);
        }
        dispatchForePlayEvent(ForePlayEvent.STATE_REFRESH);
    }

    public void setHighlightTimeLine(HightlightTimeLine timeLine) {
        playConfig.setHighlightTimeLine(timeLine);
        dispatchEvent(PlayerEvent.HIGHLIGHT_TIMELINE, new EventArgs().put("comment_timeline", timeLine).build());
    }

    public void setCommentVisible(boolean visible) {
        dispatchEvent(PlayerEvent.COMMENT_VISIBLE, new EventArgs().put("is_comment_visible", visible).build());
    }

    public void setEditMode(boolean editMode) {
        dispatchEvent(PlayerEvent.EDIT_MODE, new EventArgs().put("is_edit_mode", editMode).build());
    }

    @Override
    public float getSpeed() {
        return videoPlayer.getSpeed();
    }

    public void setSubtitles(MmSubtitles mmSubtitles) {
        if (playConfig != null) {
            playConfig.setSubtitles(mmSubtitles);
        }
    }

    public void setProgressMode(int mode) {
        videoPlayer.setStartPosition(mode);
        playConfig.setProgressMode(mode);
    }

    /**
     * In FULL layer mode, attaching a control switches it to full screen at once and announces
     * SCREEN_MODE_CHANGED; passing null only clears the field.
     */
    public void setLayerListener(PlayerControl controlListener) {
        this.controlListener = controlListener;
        if(controlListener != null && layerMode == PlayerLayerMode.FULL){
            controlListener.enterFullScreen(true);
            dispatchEvent(PlayerEvent.SCREEN_MODE_CHANGED, null);
        }
    }

    public void setCoverUrl(String coverUrl) {
        // The settings are updated before the event, so layers reading them on COVER_CHANGED see
        // the new cover.
        playConfig.setCoverUrl(coverUrl);
        dispatchEvent(PlayerEvent.COVER_CHANGED);
    }

    @Override
    public PlayerSettings getPlayerData() {
        return playConfig;
    }

    public void setDescription(CharSequence content) {
        // As with the cover, the settings change first, so DESCRIPTION_CHANGED handlers read the
        // new text.
        playConfig.setDescription(content);
        dispatchEvent(PlayerEvent.DESCRIPTION_CHANGED);
    }

    @Override
    public AbstractPlayer getPlayer() {
        return videoPlayer;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public boolean isPlaying() {
        return videoPlayer.isPlaying();
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        return videoPlayer.getPlayerStatus();
    }

    @Override
    public void pause() {
        videoPlayer.pause();
    }

    /**
     * Chooses how to start from the player's state, checked in this order: a pending replaced URL,
     * then preparing or prepared, then error or completed-and-idle, and finally a plain
     * videoPlayer.play() for every other state.
     */
    @Override
    public void play() {
        // Any translation in progress on the attached control is ended before playback starts.
        if (getPlayerControl() != null) {
            getPlayerControl().endTranslate();
        }
        if (videoUrlChanged) {
            MmLogger.logInfo(TAG, "[play] pending replaced video url");
            // The flag is cleared before starting, so a second play() falls through to the state
            // checks instead of calling start() again.
            videoUrlChanged = false;
            getPlayerData().setUserHasStarted(true);
            videoPlayer.start();
            if(speed != -1f){
                videoPlayer.setPlaybackSpeed(speed);
            }
        } else if (videoPlayer.isPreparing() || videoPlayer.isPrepared()) {
            getPlayerData().setUserHasStarted(true);
            // While the player is still preparing, nothing starts here; onPrepared sees
            // userHasStarted and does the seek and start itself when the player is prepare-only.
            if (videoPlayer.isPreparing()) {
                dispatchEvent(PlayerEvent.TRY_START_VIDEO);
                MmLogger.logInfo(TAG, "[play] isPreparing, just dispatch try_start_video event ");
            } else if (videoPlayer.isPrepared()) {
                MmLogger.logInfo(TAG, "[play] isPrepared, seek and start");
                videoPlayer.seekTo(getPlayerData().getProgress());
                videoPlayer.start();
            }
        } else if (videoPlayer.isError() || (videoPlayer.isIdle() && videoPlayer.isCompleted())) {
            MmLogger.logInfo(TAG, "[play] isError or isComplete");
            // Only an idle player is stopped first; an errored one gets its URL set without a
            // stop.
            if (videoPlayer.isIdle()) {
                videoPlayer.stop();
            }
            videoPlayer.setVideoUrl(playConfig.getUrl());
            // A progress at or past the end restarts from zero: progress 120000 with duration
            // 120000 starts at 0, while progress 30000 resumes at 30000.
            if (playConfig.getProgress() >= playConfig.getDuration()) {
                videoPlayer.setStartPosition(0);
            } else {
                videoPlayer.setStartPosition(playConfig.getProgress());
            }
            if (sourceListener != null) {
                sourceListener.setSource(playConfig.getUrl());
            }
            videoPlayer.start();
            // Any speed chosen through setSpeed is applied after start(), so the reloaded stream
            // plays at that speed.
            if(speed != -1f){
                videoPlayer.setPlaybackSpeed(speed);
            }
        } else {
            MmLogger.logInfo(TAG, "[play]");
            videoPlayer.play();
        }
    }

    @Override
    public PlayerLayerMode getLayerMode() {
        return this.layerMode;
    }

    @Override
    public void enterFullScreen(boolean sync) {
        VcLiveLog.debug(TAG, "[enterFull]");
        if (controlListener != null) {
            controlListener.enterFullScreen(sync);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // The speed is remembered so play() can apply it again after a reload or a URL
        // replacement.
        this.speed = speed;
        videoPlayer.setPlaybackSpeed(speed);
        dispatchEvent(PlayerEvent.SPEED_CHANGED, null);
    }

    @Override
    public PlayerStatus getStatus() {
        return videoPlayer.getStatus();
    }

    @Override
    public boolean isPaused() {
        return videoPlayer.isPaused();
    }

    @Override
    public void onBack() {
        if (controlListener != null) {
            controlListener.onBack();
        }
    }

    @Override
    public PlayerControl getPlayerControl() {
        return controlListener;
    }
}
