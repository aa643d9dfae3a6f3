/*
 * A single shared holder; @Volatile makes a scene set on one thread visible to readers on other
 * threads.
 */
package idpflow

/** What the identity-provider sign-in keeps between its pages: the scene it was started for. */
class IdpSettingsCache private constructor() {
    /** The scene the settings are fetched for (sign-in, switching, ...); null before one is set. */
    @Volatile
    var currentScene: String? = null

    companion object {
        private val instance = IdpSettingsCache()

        @JvmStatic
        fun getInstance(): IdpSettingsCache = instance
    }
}
