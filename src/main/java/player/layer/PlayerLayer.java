/*
 * Keeps a list of player layers over one container and routes every event through dispatchEvent.
 * dispatchEvent first turns a full-screen request into a switchMode call, then hands the event to
 * each layer in the order added. Engine events go through dispatchForePlayEvent, which first sends
 * STATUS_CHANGED when the player's status differs from the last one sent. Subclasses supply the
 * video player, its settings and the full-screen moves; the remaining methods forward to those.
 */
package player.layer;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;
import com.ss.android.lark.inno.common.player.display.VideoView;
import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;
import com.ss.android.lark.mm.module.newplayer.subtitle.MmSubtitles;

import java.util.ArrayList;
import java.util.List;

import app.videoplayer.BasePlayerLayer;
import app.videoplayer.VideoPlayer;
import event.ForePlayEvent;
import event.PlayerEvent;
import player.settings.PlayerSettings;

/**
 * Hosts a video player's layers over one container, in a layer mode (inline or full screen). It
 * sends each event to every layer in the order they were added; before an engine event, a change
 * of the player's status goes out as {@link ForePlayEvent#STATUS_CHANGED}. Full-screen requests
 * switch the mode.
 */
public abstract class PlayerLayer {
    protected FrameLayout container;
    protected PlayerLayerMode layerMode;
    private final List<BasePlayerLayer<?, ?, ?>> layers = new ArrayList<>();
    /**
     * The status last announced. It is null until the first engine event, so the first event with
     * a non-null status always sends STATUS_CHANGED.
     */
    private PlayerStatus dispatchedStatus;

    public abstract PlayerSettings getPlayerData();

    public abstract VideoPlayer getVideoPlayer();

    public abstract void play();

    public abstract void setSpeed(float speed);

    public abstract void enterFullScreen(boolean sync);

    public abstract void exitFullScreen(boolean sync);

    public Context getPlayerContext() {
        return container.getContext();
    }

    /** Adds the layer over the video and starts it. */
    public void addLayer(BasePlayerLayer<?, ?, ?> layer) {
        layers.add(layer);
        // onInit runs after the layer is in the list, so events it dispatches during init reach it
        // too.
        layer.onInit();
    }

    public void dispatchEvent(int event) {
        dispatchEvent(event, null);
    }

    public void dispatchEvent(int event, Bundle data) {
        // switchMode dispatches MODE_CHANGED before the loop below, so layers get MODE_CHANGED
        // first and then the request itself. A request for the mode already shown changes nothing,
        // but the request is still delivered.
        if (event == PlayerEvent.FULLSCREEN_ENTER_REQUEST) {
            switchMode(PlayerLayerMode.FULL, false);
        } else if (event == PlayerEvent.FULLSCREEN_EXIT_REQUEST) {
            switchMode(PlayerLayerMode.NORMAL, false);
        }
        // The loop iterates over a copy, so a layer added while an event is being handled does not
        // disturb the loop and receives only later events.
        for (BasePlayerLayer<?, ?, ?> layer : new ArrayList<>(layers)) {
            layer.dispatchEvent(event, data);
        }
    }

    public void dispatchForePlayEvent(int event) {
        dispatchForePlayEvent(event, null);
    }

    public void dispatchForePlayEvent(int event, Bundle data) {
        PlayerStatus status = getVideoPlayer().getPlayerStatus();
        // Statuses are compared by reference. For example, two events while PLAYING send
        // STATUS_CHANGED once before the first event; a move to PAUSED sends it again.
        if (status != dispatchedStatus) {
            dispatchedStatus = status;
            dispatchEvent(ForePlayEvent.STATUS_CHANGED, null);
        }
        dispatchEvent(event, data);
    }

    /** Shows the layers inline or over the full screen; the controller follows (at once with sync). */
    public void switchMode(PlayerLayerMode mode, boolean sync) {
        // The guard keeps a repeated request from calling the controller again or resending
        // MODE_CHANGED. layerMode starts null, so the first switch to NORMAL still calls
        // exitFullScreen.
        if (mode == layerMode) {
            return;
        }
        layerMode = mode;
        if (mode == PlayerLayerMode.FULL) {
            enterFullScreen(sync);
        } else {
            exitFullScreen(sync);
        }
        dispatchEvent(PlayerEvent.MODE_CHANGED);
    }

    public void setVideoSize(int width, int height) {
        // Containers other than a VideoView ignore the size.
        if (container instanceof VideoView) {
            ((VideoView) container).setVideoSize(width, height);
        }
    }

    /** Plays the source from the offset (ms) once the user starts it. */
    public void prepareAt(String url, long offset) {
        VideoPlayer player = getVideoPlayer();
        // The player is stopped before the new url and start position are applied. The shared
        // settings record both, so layers that read them see the new source and offset.
        player.stop();
        getPlayerData().setMp4Url(url);
        getPlayerData().setProgress((int) offset);
        player.setStartPosition((int) offset);
        player.setVideoUrl(url);
        player.prepare();
    }

    public void prepare() {
        getVideoPlayer().prepare();
    }

    public void resume() {
        play();
    }

    public void setProgress(long progress) {
        getPlayerData().setProgress((int) progress);
    }

    public boolean isBuffering() {
        return getVideoPlayer().isBuffering();
    }

    public void setMuted(boolean muted) {
        getVideoPlayer().setMuted(muted);
    }

    public void setLooping(boolean looping) {
        getVideoPlayer().setLooping(looping);
    }

    public void setLanguage(String language) {
        getPlayerData().setLanguage(language);
    }

    /** Shows the record's own subtitles in the language, dropping any handed in. */
    public void refreshSubtitleData(String language) {
        getPlayerData().setLanguage(language);
        getPlayerData().setSubtitles((MmSubtitles) null);
    }

    public void showSubtitle(CharSequence text) {
        dispatchEvent(PlayerEvent.SHOW_SUBTITLE, new EventArgs().put("subtitle_text", text).build());
    }

    public void clearHighlight() {
        getPlayerData().setHighlightTimeLine(null);
        getPlayerData().setSpeakingRanges(null);
        // The shared highlight data is cleared first, then the layers are told with a null
        // comment_timeline, which EventArgs stores as a null Serializable.
        dispatchEvent(PlayerEvent.HIGHLIGHT_TIMELINE, new EventArgs().put("comment_timeline", null).build());
    }
}
