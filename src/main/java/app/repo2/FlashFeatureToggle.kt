/*
 * Answers feature-gate queries by asking the FlashFg singleton on every call, so nothing is cached
 * here.
 */
package app.repo2

import com.ss.android.lark.syvoria.FlashFg

/**
 * The program's feature gates over the gating service's delivered gates ([FlashFg]); a gate never
 * delivered is off. The gates of the session are those delivered last, so both reads agree.
 */
class FlashFeatureToggle : FeatureToggle {
    override fun isEnable(key: String): Boolean = FlashFg.getInstance().isEnabled(key)

    /**
     * Does the same lookup as isEnable, so both read the singleton's current answer for the key.
     */
    override fun isCurrentEnable(key: String): Boolean = FlashFg.getInstance().isEnabled(key)
}
