/*
 * Shows the record's description with a play button centred over the player. On every event it
 * checks again whether playback has begun, which decides whether it stays visible.
 */
package mm.foreplay;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ss.android.lark.mm.R;

import app.videoplayer.BasePlayerLayer;
import player.audio.PlayerHost;
import player.layer.LayerView;
import player.settings.PlayerSettings;

/**
 * What the minutes player shows before playback starts: the record's description and a play
 * button. It goes once the user starts playing or the player starts on its own.
 */
public class MmForePlayLayer extends BasePlayerLayer<Object, LayerView, PlayerHost> {

    public MmForePlayLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public String getName() {
        return "MmForePlayLayer";
    }

    @Override
    public void onInit() {
        super.onInit();
        refresh();
    }

    @Override
    public LayerView getLayer() {
        if (layer == null) {
            LayerView view = new LayerView(getContext(), "MmForePlayLayerView", Gravity.CENTER);
            // The button only starts the host; hiding follows at the next refresh.
            view.addAction(getContext().getString(R.string.player_play), () -> getHost().play());
            setLayer(view);
        }
        return layer;
    }

    @Override
    public void onEvent(int event, Bundle data) {
        // The event type is ignored; any event runs the visibility check again.
        refresh();
    }

    private void refresh() {
        PlayerSettings settings = (PlayerSettings) getHost().getPlayerData();
        LayerView view = getLayer();
        view.setText(settings.getDescription());
        // Hidden when any of the three signals says playback began, and shown again whenever all
        // three read false at a refresh.
        if (settings.isUserHasStarted() || getHost().getVideoPlayer().hasStarted() || getHost().isPlaying()) {
            view.hide();
        } else {
            view.show();
        }
    }
}
