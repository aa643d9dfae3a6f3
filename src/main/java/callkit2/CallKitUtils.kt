/*
 * Reads one feature switch that decides whether the system call UI is used.
 */
package callkit2

import app.featureflags.FeatureSwitches

/** Whether calls go through the system's call UI (a feature gate). */
object CallKitUtils {
    private const val KEY = "vc.callkit.enable"

    /**
     * Asks FeatureSwitches on each call; nothing is cached here.
     */
    fun isCallkitUsable(): Boolean = FeatureSwitches.isEnabled(KEY)
}
