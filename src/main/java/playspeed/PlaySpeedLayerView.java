/*
 * Overlay view that wraps a speed picker. The picker reads the current speed through the
 * dependency's host, defaulting to 1 when no dependency is set, and reports picked speeds back
 * through the dependency's setSpeed. The view starts hidden. show() makes it visible and refreshes
 * the picker, and it hides when it is tapped itself or when the player reaches COMPLETE.
 */
package playspeed;

import android.content.Context;
import android.view.View;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;
import com.ss.android.lark.mm.R;
import com.ss.android.lark.mm.module.newplayer.layer.playspeed.widget.PlayerSpeedPicker;
import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext;

import layer.PlayerLayer;
import app.value.FloatValue;

public class PlaySpeedLayerView extends PlayerLayer<PlaySpeedListener> implements View.OnClickListener {

    private PlayerSpeedPicker speedPicker;

    public PlaySpeedLayerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.mm_player_layer_speed, this);
        speedPicker = (PlayerSpeedPicker) findViewById(R.id.player_speed_picker);
        speedPicker.setSpeedListener(this::onSpeedPicked);
        speedPicker.setSpeedDepend(new FloatValue() {
            @Override
            public float value() {
                if (getDepend() != null) {
                    return getDepend().getPlayerHost().getSpeed();
                }
                // With no dependency bound yet, the picker treats the speed as normal, 1.
                return 1;
            }
        });
        // This first refresh happens before any dependency exists; show() refreshes again, so the
        // picker reflects the speed at display time.
        speedPicker.refresh();
        setVisibility(GONE);
        // Taps that reach the overlay itself dismiss it through onClick.
        this.setOnClickListener(this);
    }

    private void onSpeedPicked(float speed) {
        if (getDepend() != null) {
            getDepend().setSpeed(speed);
        }
    }

    @Override
    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        speedPicker.refresh();
    }

    @Override
    public void updateVisibility(boolean userAction) {
        // Assumes a dependency has been bound. Only the COMPLETE status hides the view; any other
        // status leaves visibility as it is.
        if (getDepend().getPlayerHost().getPlayerStatus() == PlayerStatus.COMPLETE) {
            hide();
        }
    }

    @Override
    public String getName() {
        return "MmPlaySpeedLayerView";
    }

    @Override
    public void onClick(View v) {
        // Only a click on this view itself hides it.
        if (v == this) {
            hide();
        }
    }

    public void setMmHitPointContext(MmHitPointContext mmHitPointContext) {
        if (speedPicker != null) {
            speedPicker.setMmHitPointContext(mmHitPointContext);
        }
    }
}
