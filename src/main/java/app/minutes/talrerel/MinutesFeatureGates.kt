/*
 * Names the minutes feature keys and reads each one through FeatureSwitches on every call, keeping
 * no value here.
 */
package app.minutes.talrerel

import app.featureflags.FeatureSwitches

/** The minutes module's feature gates. */
object MinutesFeatureGates {
    /**
     * These key strings are how the switches are looked up, so changing one reads a different
     * switch.
     */
    const val AUDIO_TAB_SORT = "vc.minutes.audio_tab_sort"
    const val PLAYER_AUTH_HEADER_ROLLBACK = "vc.minutes.player_auth_header_rollback"

    /** Audio minutes show their tabs in the video order. */
    @JvmStatic
    fun isAudioTabSortEnabled(): Boolean = FeatureSwitches.isEnabled(AUDIO_TAB_SORT)

    /** The player goes back to sending no auth header. */
    @JvmStatic
    fun isPlayerAuthHeaderRollbackEnabled(): Boolean = FeatureSwitches.isEnabled(PLAYER_AUTH_HEADER_ROLLBACK)
}
