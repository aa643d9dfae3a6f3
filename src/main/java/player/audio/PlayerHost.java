/*
 * Lets a host expose its player settings, video player, paused state and control layer on top of
 * the base video player interface.
 */
package player.audio;

import app.videoplayer.VideoPlayer;
import app.videoplayer.VideoPlayerInterface;
import playerdata.PlayerSettings;

public interface PlayerHost extends VideoPlayerInterface {
    PlayerSettings getPlayerData();

    VideoPlayer getVideoPlayer();

    boolean isPaused();

    PlayerControl getPlayerControl();

}
