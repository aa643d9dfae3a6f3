/*
 * Reacts to the host's gesture events. On GESTURE_START it lazily creates a centered LayerView and
 * shows the current playback position as a seeking hint; on GESTURE_END it hides that view, if one
 * exists.
 */
package gesture;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ss.android.lark.mm.R;

import app.videoplayer.BasePlayerLayer;
import event.PlayerEvent;
import player.audio.PlayerHost;
import player.layer.LayerView;

/**
 * Shows, while the user drags across the video, that a seek is under way and where it started.
 */
public class GestureLayer extends BasePlayerLayer<Object, LayerView, PlayerHost> {

    public GestureLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public String getName() {
        return "MmGestureLayer";
    }

    @Override
    public LayerView getLayer() {
        // Created on first use, so a player that never sees a gesture never builds the view.
        if (layer == null) {
            setLayer(new LayerView(getContext(), "MmGestureLayerView", Gravity.CENTER));
        }
        return layer;
    }

    @Override
    public void onEvent(int event, Bundle data) {
        if (event == PlayerEvent.GESTURE_START) {
            // The position is read once, when the gesture starts; the text does not follow the
            // drag.
            getLayer().setText(getContext().getString(R.string.player_seeking,
                    LayerView.formatTime(getHost().getVideoPlayer().getCurrentPosition())));
            getLayer().show();
        } else if (event == PlayerEvent.GESTURE_END && layer != null) {
            // Uses the field rather than getLayer, so an end without a start never creates a view
            // just to hide it.
            layer.hide();
        }
    }
}
