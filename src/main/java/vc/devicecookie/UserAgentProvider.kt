/*
 * Supplies the user agent as a singleton, building it once from the application context and
 * current language setting through CookieManagerHelper and caching it.
 */
package vc.devicecookie

import android.content.Context
import app.useragent.UserAgentSource
import app.lang.HookManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import webutil.CookieManagerHelper

@Singleton
class UserAgentProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : UserAgentSource {

    /**
     * Filled on the first getUserAgent call; later language changes do not rebuild it.
     */
    private var userAgent: String? = null

    override fun getUserAgent(): String {
        return userAgent ?: CookieManagerHelper.buildUserAgent(
            context, null, HookManager.getInstance().getSettings().getLanguageSetting()
        ).apply {
            userAgent = this
        }
    }
}
