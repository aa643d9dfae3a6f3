/*
 * A single lookup service that reads a key's domain from private shared preferences on every call,
 * returning null when the key was never stored.
 */
package domainconfig

import android.content.Context
import com.ss.android.lark.LarkApplication

/**
 * The domains of the program's services by key, as the settings give them (preferences
 * [DOMAIN_CONFIG_PREFS], one entry a key).
 */
object DomainConfigProvider {

    const val DOMAIN_CONFIG_PREFS = "domain_config"

    interface DomainConfigService {
        fun getDomain(key: String): String?
    }

    private val service = object : DomainConfigService {
        // Preferences are opened from the application instance, so callers need no context.
        override fun getDomain(key: String): String? = LarkApplication.instance
            .getSharedPreferences(DOMAIN_CONFIG_PREFS, Context.MODE_PRIVATE)
            .getString(key, null)
    }

    @JvmStatic
    fun getService(): DomainConfigService = service
}
