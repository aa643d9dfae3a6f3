/*
 * Adds to the player host what a page calls on its player: the player itself, its status, play and
 * pause, switching into and out of full screen, and back handling.
 */
package app.videoplayer;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;

import player.PlayerHost;

/**
 * A video player as its host offers it: playing, pausing, full screen and back, over the player
 * it drives.
 */
public interface VideoPlayerInterface extends PlayerHost {
    AbstractPlayer getPlayer();

    boolean isPlaying();

    PlayerStatus getStatus();

    void play();

    void pause();

    void enterFullScreen(boolean sync);

    void exitFullScreen(boolean sync);

    void onBack();
}
