/*
 * Connects a playback-speed picker view to the player host. The view is built lazily and only in
 * FULL mode, and bindDepend gives it a dependency that forwards each picked speed to the host's
 * setSpeed. On init the layer notifies LAYER_CREATED, and onPlayerEvent answers that event by
 * showing the view. Mode changes switch the layer mode unless the mode equals cachedMode. Status
 * changes ask the view to re-check its visibility.
 */
package playspeed;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;

import event.ForePlayEvent;
import event.PlayerEvent;
import layer.LayerHost;
import player.PlayerHost;
import app.videoplayer.BasePlayerLayer;

public class PlaySpeedLayer extends BasePlayerLayer<Object, PlaySpeedLayerView, PlayerHost> {


    public PlaySpeedLayer(Context context, FrameLayout container, PlayerHost host) {
        super(context, container, host);
    }

    @Override
    public void onEvent(int event, Bundle data) {

    }

    @Override
    public String getName() {
        return "MmPlaySpeedLayer";
    }

    @Override
    public void bindDepend() {
        if (layer != null) {

            // The dependency's getPlayerHost returns this layer itself, not the PlayerHost, so the
            // view reads the current speed through the layer.
            layer.setDepend(new PlaySpeedListener() {
                @Override
                public void setSpeed(float speed) {
                    // Picked speeds go straight to the player host.
                    PlaySpeedLayer.this.getHost().setSpeed(speed);
                }

                @Override
                public LayerHost getPlayerHost() {
                    return PlaySpeedLayer.this;
                }
            });
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        notifyEvent(PlayerEvent.LAYER_CREATED);
    }

    @Override
    public void onPlayerEvent(int event, Bundle data) {
        if (event == PlayerEvent.MODE_CHANGED) {
            final PlayerLayerMode mode = getMode();
            // An unchanged mode has nothing to switch, so the event is ignored.
            if (cachedMode == mode) {
                return;
            }
            // switch to the new layer mode
            switchMode(mode, true);
        } else if (event == PlayerEvent.LAYER_CREATED) {
            // getLayer may build the view here if the mode is FULL; outside FULL it stays null and
            // nothing is shown.
            if (getLayer() != null) getLayer().show();
        } else if (event == ForePlayEvent.STATUS_CHANGED) {
            // Skips when the layer status already matches the player status, or when no view
            // exists because the mode is not FULL.
            if (getLayerStatus() == getPlayerStatus() || getLayer() == null) {
                return;
            }
            // False marks this as a status-driven update rather than a user action.
            getLayer().updateVisibility(false);
        }
    }

    @Override
    public PlaySpeedLayerView getLayer() {
        // The view is built lazily and only in FULL mode; in other modes this returns null, and
        // callers then leave the view alone.
        if (layer == null && getMode() == PlayerLayerMode.FULL) {
            PlaySpeedLayerView fullModeLayer = new PlaySpeedLayerView(getContext());
            // The hit-point context is attached before setLayer, so the picker has it from the
            // moment the view is registered.
            fullModeLayer.setMmHitPointContext(getHost().getPlayerData().getHitPointContext());
            setLayer(fullModeLayer);
        }
        return layer;
    }
}
