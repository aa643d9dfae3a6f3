/*
 * Looks up the WelreVikProvider for a host's user scope. It falls back to the component of the
 * current or absent passport session when there is no host or the lookup throws.
 */
package welrevik.state

import com.bytedance.ee.bear.browser.plugin.PluginHost
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.getAbsentSession
import com.ss.android.lark.passportc.internal.UserComponentProvider
import com.ss.android.lark.utils.LarkContext
import app.permission.resolveApplication
import app.permission.resolveUserSessionComponent
import log3.BearLogger
import kotlin.jvm.JvmStatic

/**
 * Finds the WelreVikProvider for a host's user scope, or falls back to the foreground session's one.
 */
object WelreVikProviders {
    /**
     * Lets Java callers use getProvider as a static method.
     */
    @JvmStatic
    fun getProvider(host: PluginHost?): WelreVikProvider? {
        if (host != null) {
            // A failed lookup or cast is caught here and logged; a lookup that returns null
            // without throwing is passed back as null, with no fallback.
            val result = runCatching {
                host.userScope().get(WelreVikProvider::class.java) as WelreVikProvider?
            }
            result.exceptionOrNull()?.let { BearLogger.errorTaggedWithThrowable("CcmWelreVikProviders", "resolve provider from host userScope failed", it) }
            return if (result.exceptionOrNull() != null) fallbackProvider(host) else result.getOrNull()
        }
        return fallbackProvider(null)
    }

    private fun fallbackProvider(host: PluginHost?): WelreVikProvider {
        // The !! throws if LarkContext has no application.
        val application = LarkContext.getApplication()!!
        val controller = resolveApplication(application, PassportController::class.java)
        val provider = resolveApplication(application, UserComponentProvider::class.java)
        // With no current session, getAbsentSession supplies the session to resolve against.
        val session = controller.session ?: getAbsentSession()
        BearLogger.warnTagged(
            "CcmWelreVikProviders",
            "fallback to foreground session, host=${host?.javaClass?.simpleName}, session=${session.sessionKey}"
        )
        return resolveUserSessionComponent(
            provider.provideUserComponent(session),
            WelreVikProvider::class.java
        )
    }
}
