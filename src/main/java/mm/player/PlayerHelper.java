/*
 * Static helpers that act on any MmPlayer only through its interface and hold no state; the
 * private constructor keeps the class from being instantiated. Callers pass the player each time,
 * messages go out through MmToastUtils, and both error and idle handling begin by calling stop().
 */
package mm.player;

import android.text.TextUtils;

import app.common.MmToastUtils;

/**
 * What the minutes players share: a message shown over the player, a subtitle refresh in a
 * language, resetting a player that failed and stopping a player that is done.
 */
public final class PlayerHelper {
    private PlayerHelper() {
    }

    /** Shows the text as a short toast; empty text shows nothing. */
    public static void showMessage(MmPlayer player, CharSequence text) {
        // TextUtils.isEmpty is true for both null and zero-length text, so neither reaches the
        // toast.
        if (!TextUtils.isEmpty(text)) {
            MmToastUtils.showToast(text);
        }
    }

    /** Reloads the player's subtitles in the language, dropping any handed in. */
    public static void refreshSubtitles(MmPlayer player, String language) {
        player.refreshSubtitleData(language);
    }

    /** The player failed: it stops and goes back to the start of its source, not playing. */
    public static void onPlayerError(MmPlayer player) {
        player.stop();
        player.setStartTime(0);
        player.setDataSource(player.getDataSource());
    }

    /** The player is done: it stops. */
    public static void onPlayerIdle(MmPlayer player) {
        player.stop();
    }
}
