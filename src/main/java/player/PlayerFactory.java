/*
 * Static factory that builds a new M3u8Player for each createPlayer call and a new TTVideoPlayer
 * for each createSource call.
 */
package player;

import android.content.Context;

import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer;

import app.player.SurfaceAwarePlayer;

public final class PlayerFactory {
    public static IPlayer createPlayer(Context context) {
        return new M3u8Player(context);
    }

    public static SurfaceAwarePlayer createSource(Context context) {
        return new TTVideoPlayer(context);
    }
}
