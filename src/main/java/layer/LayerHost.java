/*
 * Gives a layer's view read access to the player's playback speed and status.
 */
package layer;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;

/**
 * What a layer's view reads of the player it sits on.
 */
public interface LayerHost {
    float getSpeed();

    PlayerStatus getPlayerStatus();
}
