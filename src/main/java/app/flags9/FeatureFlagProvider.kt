/*
 * The switch lives in a volatile field, so a write on one thread is seen by readers on every
 * thread.
 */
package app.flags9

/** The split window feature switch; off until the settings turn it on. */
object FeatureFlagProvider {
    @Volatile
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
