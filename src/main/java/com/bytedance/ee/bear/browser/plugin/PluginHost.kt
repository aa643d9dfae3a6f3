/*
 * Declares what plugins attach to (PluginHost), how a host is made (PluginHostFactory) and what
 * the activity side offers them (HostActivityProvider). Defaults cover the common parts:
 * findPlugin finds nothing, userScope and sessionAccessor resolve the signed-in user's component
 * from the global Koin container, and pluginProvider gives an empty group. UserScopeServices wraps
 * that component's scope for typed lookups.
 */
package com.bytedance.ee.bear.browser.plugin

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** What a page's plugins are attached to: its activity and the lifecycle they live by. */
interface PluginHost {
    val activity: Activity?

    val lifecycleOwner: LifecycleOwner

    /** The page's plugin of the class [cls]; null when the page has none. */
    fun <T> findPlugin(cls: Class<T>): T? = null

    /** The component of the signed-in user the page belongs to (the foreground user's). */
    fun userScope(): UserScopeServices {
        // When the passport controller has no session, this falls back to the absent session. A
        // user component is therefore always requested, even when nobody is signed in.
        val koin = org.koin.core.context.GlobalContext.get()
        val session = koin.get<com.ss.android.lark.passportc.api.PassportController>().session
            ?: com.ss.android.lark.passportc.api.getAbsentSession()
        return UserScopeServices(koin.get<com.ss.android.lark.passportc.internal.UserComponentProvider>().provideUserComponent(session))
    }

    /** Makes the host when the plugins are bound. */
    fun interface PluginHostFactory {
        fun create(): PluginHost
    }

    /** The activity side of a plugin session: where plugins find their fragment and views. */
    interface HostActivityProvider {
        val fragment: Fragment

        val activity: FragmentActivity?

        val lifecycleOwner: LifecycleOwner

        /** The container view with the id, or null. */
        fun containerView(id: Int): ViewGroup?

        /** The signed-in user's session and services that the plugins use. */
        val sessionAccessor: session3.SessionAccessor
            get() = PluginUtils.createSessionProvider(this)

        /** Gives the session's plugins for its host; none unless the session names some. */
        fun pluginProvider(): PluginProvider2 = PluginProvider2 { PluginGroup.empty() }
    }
}

/** The services of one signed-in user's component; [get] throws where none is registered. */
class UserScopeServices(val scope: org.koin.core.scope.Scope) {
    fun <T : Any> get(type: Class<T>): T = app.permission.resolveUserSessionComponent(scope, type)
}
