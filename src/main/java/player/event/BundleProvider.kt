/*
 * A single shared instance that returns a new Bundle on each obtain, so no event's values leak
 * into another.
 */
package player.event

import android.os.Bundle

/** Hands out the bundles the players carry an event's values in: a fresh one for each event. */
class BundleProvider private constructor() {
    fun obtain(): Bundle = Bundle()

    companion object {
        @JvmStatic
        val instance: BundleProvider = BundleProvider()
    }
}
