/*
 * Backs HostActivityProvider's defaults: it finds the last fragment, looks up a container view by
 * id, and builds a SessionAccessor for the signed-in user.
 */
package com.bytedance.ee.bear.browser.plugin

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.getAbsentSession
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.UserComponentProvider
import org.koin.core.context.GlobalContext
import session3.SessionAccessor

/** What a plugin session's activity side gives its plugins: the fragment, container views and user session. */
object PluginUtils {
    /** The fragment shown last in the session's activity; throws when it shows none. */
    @JvmStatic
    fun getFragment(provider: PluginHost.HostActivityProvider): Fragment =
        provider.activity?.supportFragmentManager?.fragments?.lastOrNull()
            ?: throw IllegalStateException("the plugin session's activity shows no fragment")

    /**
     * Null when the provider has no activity or the activity has no view with that id.
     */
    @JvmStatic
    fun getContainerView(provider: PluginHost.HostActivityProvider, id: Int): ViewGroup? =
        provider.activity?.findViewById(id)

    /** The foreground user's session and services (the absent session's when no user is signed in). */
    @JvmStatic
    fun createSessionProvider(provider: PluginHost.HostActivityProvider): SessionAccessor {
        // The session and user component are resolved once, when the accessor is made. The
        // accessor keeps them even if the foreground user changes later.
        val koin = GlobalContext.get()
        val session = koin.get<PassportController>().session ?: getAbsentSession()
        val scope = UserComponentProvider().provideUserComponent(session)
        return object : SessionAccessor {
            // Each call wraps the captured scope in a new UserScopeServices and casts the result
            // to T.
            override fun <T> getService(clazz: Class<T>): T = UserScopeServices(scope).get(clazz as Class<Any>) as T

            override fun getUserSession(): UserSession = session
        }
    }
}
