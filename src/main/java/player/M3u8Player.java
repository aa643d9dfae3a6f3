/*
 * Player subclass that, once the base constructor has finished, sets two integer options on the
 * inherited video engine. If no engine exists, it logs this and skips them.
 */
package player;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

import log3.BearLogger;

public class M3u8Player extends BasePlayer {
    M3u8Player(Context context) {
        super(context);
        m3u8Init();
    }

    private void m3u8Init() {
        BearLogger.infoTagged("TTM3U8Player", "initM3U8Options");
        TTVideoEngine tTVideoEngine = this.videoEngine;
        // With no engine the options are never applied, and construction still succeeds.
        if (tTVideoEngine == null) {
            BearLogger.infoTagged("TTM3U8Player", "initM3U8Options, videoEngine is null.");
            return;
        }
        tTVideoEngine.setIntOption(46003, 1);
        tTVideoEngine.setIntOption(46033, 1);
    }
}
