/*
 * Carries the MmHitPointContext that a player's events are reported with. It is null until
 * setHitPointContext is called, and the minutes PlayerSettings inherits it.
 */
package playerdata;

import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext;

/**
 * What a player's layers share about the video it plays: for now the context its events are
 * reported with.
 */
public class PlayerSettings {
    private MmHitPointContext hitPointContext;

    public MmHitPointContext getHitPointContext() {
        return hitPointContext;
    }

    public void setHitPointContext(MmHitPointContext hitPointContext) {
        this.hitPointContext = hitPointContext;
    }
}
