/*
 * Gives a player's layers its shared settings, its status and layer mode, and read and write
 * access to its playback speed.
 */
package player;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;
import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;

import playerdata.PlayerSettings;

/**
 * The player as its layers reach it: its settings, speed, status and layer mode.
 */
public interface PlayerHost {
    PlayerSettings getPlayerData();

    float getSpeed();

    void setSpeed(float speed);

    PlayerStatus getPlayerStatus();

    PlayerLayerMode getLayerMode();
}
