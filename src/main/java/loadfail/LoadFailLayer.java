/*
 * A player layer that shows a centred "failed to load" message with a retry button. Its view is
 * built only the first time getLayer is called. onEvent checks the player's error state on every
 * event: when in error it shows the view, building it if needed, and otherwise it hides the view
 * if one was already built.
 */
package loadfail;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ss.android.lark.mm.R;

import app.videoplayer.BasePlayerLayer;
import player.audio.PlayerHost;
import player.layer.LayerView;

/**
 * Says that the video failed to load, while the player is in error, with a button that plays it
 * again (the host reloads the source).
 */
public class LoadFailLayer extends BasePlayerLayer<Object, LayerView, PlayerHost> {

    public LoadFailLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public String getName() {
        return "MmLoadFailLayer";
    }

    @Override
    public LayerView getLayer() {
        // The view is built lazily, so a player that never fails never creates it.
        if (layer == null) {
            LayerView view = new LayerView(getContext(), "MmLoadFailLayerView", Gravity.CENTER);
            view.setText(getContext().getString(R.string.MMWeb_G_FailedToLoad));
            // Retry only asks the host to play; the layer hides again on a later event that finds
            // the player no longer in error.
            view.addAction(getContext().getString(R.string.player_retry), () -> getHost().play());
            setLayer(view);
        }
        return layer;
    }

    @Override
    public void onEvent(int event, Bundle data) {
        // The event code and data are not looked at; only the player's current error state decides
        // visibility.
        if (getHost().getVideoPlayer().isError()) {
            getLayer().show();
        } else if (layer != null) {
            layer.hide();
        }
    }
}
