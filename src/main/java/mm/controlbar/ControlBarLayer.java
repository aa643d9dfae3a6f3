/*
 * Drives the bottom bar of the minutes player from player events. onEvent copies position and
 * length into the shared PlayerSettings, or forwards seek and pause to the host; refresh then
 * redraws the time text and both button labels. The host's player data must be a PlayerSettings.
 * getLayer builds the view lazily, so refresh goes through it to make sure the buttons exist.
 */
package mm.controlbar;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;
import com.ss.android.lark.mm.R;

import app.videoplayer.BasePlayerLayer;
import event.ForePlayEvent;
import event.PlayerEvent;
import player.audio.PlayerHost;
import player.layer.LayerView;
import player.settings.PlayerSettings;

/**
 * The minutes player's control bar, at the bottom: the play position and length, play or pause,
 * and full screen. It keeps the settings' progress with the play position and carries out seek
 * and pause requests.
 */
public class ControlBarLayer extends BasePlayerLayer<Object, LayerView, PlayerHost> {
    private Button playButton;
    private Button screenButton;
    /**
     * The last length reported by an event; it is 0 until then, and refresh then uses the
     * settings' duration.
     */
    private int duration;

    public ControlBarLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public String getName() {
        return "MmControlBarLayer";
    }

    @Override
    public void onInit() {
        super.onInit();
        getLayer().show();
        refresh();
    }

    @Override
    public LayerView getLayer() {
        if (layer == null) {
            LayerView view = new LayerView(getContext(), "MmControlBarLayerView", Gravity.BOTTOM);
            playButton = view.addAction(getContext().getString(R.string.player_play), this::togglePlay);
            screenButton = view.addAction(getContext().getString(R.string.player_full_screen),
                    () -> settings().requestFullscreen(getMode() != PlayerLayerMode.FULL));
            setLayer(view);
        }
        return layer;
    }

    private PlayerSettings settings() {
        return (PlayerSettings) getHost().getPlayerData();
    }

    /**
     * Does not refresh itself; the button text changes at the next refresh from onEvent.
     */
    private void togglePlay() {
        if (getHost().isPlaying()) {
            getHost().pause();
        } else {
            getHost().play();
        }
    }

    @Override
    public void onEvent(int event, Bundle data) {
        if (event == ForePlayEvent.TIME_UPDATE && data != null) {
            settings().setProgress(data.getInt("position"));
            // Bundle.getInt gives 0 for a missing key, and a duration of 0 makes refresh fall back
            // to the settings' length.
            duration = data.getInt("duration");
        } else if (event == PlayerEvent.PROGRESS_DISPATCH && data != null) {
            settings().setProgress(data.getInt("current_seek_position"));
            duration = data.getInt("duration");
        } else if (event == PlayerEvent.SEEK_TO && data != null) {
            int position = data.getInt("current_seek_position");
            settings().setProgress(position);
            // Progress is stored before the player seeks, so the refresh that follows already
            // shows the target.
            getHost().getVideoPlayer().seekTo(position);
        } else if (event == PlayerEvent.PAUSE) {
            getHost().pause();
        }
        refresh();
    }

    private void refresh() {
        LayerView view = getLayer();
        // For example, with no length reported yet, the text reads the settings' progress over the
        // settings' duration.
        int length = duration > 0 ? duration : settings().getDuration();
        view.setText(LayerView.formatTime(settings().getProgress()) + " / " + LayerView.formatTime(length));
        playButton.setText(getHost().isPlaying() ? R.string.player_pause : R.string.player_play);
        screenButton.setText(getMode() == PlayerLayerMode.FULL ? R.string.player_exit_full_screen
                : R.string.player_full_screen);
        playButton.setEnabled(settings().isEnabled());
    }
}
