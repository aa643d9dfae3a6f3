/*
 * Keeps one SessionComponent per UserSession and, in each, one service per class, both in
 * concurrent maps that are only ever added to. Four service classes are built here; any other
 * comes from Koin.
 */
package com.bytedance.ee.bear.renvilix.core.usercomponent

import com.bytedance.ee.bear.bitable.anniex.env.BundleKeyProvider
import com.bytedance.ee.bear.bitable.anniex.host.LynxRuntimeHost
import com.bytedance.ee.bear.renvilix.dao.RenvilixResourceCache
import com.bytedance.ee.bear.renvilix.galtaren.util.RenvilixLynxTemplateAnalytic
import com.bytedance.ee.bear.renvilix.load.RenvilixPluginHost
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.utils.LarkContext
import org.koin.java.KoinJavaComponent
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds the tables' component of a user session, and the services it holds: each made once per
 * session (the user's resource cache, the Lynx template analytics, resource
 * package key and lookup), others from those registered at
 * the start (Koin).
 */
object RenvilixUserComponentHelper {

    private class SessionComponent(private val session: UserSession) : RenvilixUserComponent {
        val configs = RenvilixConfigService()
        val services = ConcurrentHashMap<Class<*>, Any>()
        override fun getUserSession(): UserSession = session
        /**
         * Returns its own configs, the same object getConfigService(session) hands out, without
         * the map lookup.
         */
        override fun getConfigService(): RenvilixConfigService = configs
    }

    private val components = ConcurrentHashMap<UserSession, SessionComponent>()

    /**
     * On a concurrent map, getOrPut may build a second component under a race, but only the stored
     * one is returned.
     */
    private fun component(session: UserSession) = components.getOrPut(session) { SessionComponent(session) }

    @JvmStatic
    fun getComponentFromSession(session: UserSession): RenvilixUserComponent = component(session)

    /** The component of the user whose document the plugin host shows. */
    @JvmStatic
    fun getComponentFromPlugin(host: RenvilixPluginHost): RenvilixUserComponent =
        getComponentFromSession(host.getUserComponent().userSession)

    @JvmStatic
    fun getConfigService(session: UserSession): RenvilixConfigService = component(session).configs

    @JvmStatic
    fun <T : Any> getService(session: UserSession, type: Class<T>): T {
        val services = component(session).services
        // As with components, a race may create a service twice and keep only one; later calls get
        // the stored instance.
        return type.cast(services.getOrPut(type) { create(session, type) })
    }

    private fun create(session: UserSession, type: Class<*>): Any = when (type) {
        // The application context and user id give each user a database of their own.
        RenvilixResourceCache::class.java -> RenvilixResourceCache(LarkContext.getApplication(), session.userId)
        RenvilixLynxTemplateAnalytic::class.java -> RenvilixLynxTemplateAnalytic(session)
        BundleKeyProvider::class.java -> BundleKeyProvider(LarkContext.getApplication().packageName)
        LynxRuntimeHost::class.java -> LynxRuntimeHost()
        else -> KoinJavaComponent.get(type)
    }
}
