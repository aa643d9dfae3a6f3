/*
 * Gives a web app its context: the application context, the current activity held weakly, its own
 * plugin container, a registry of services by interface and a registry of extras by key. Both
 * registries are concurrent maps. Registering again under the same key replaces the earlier value.
 */
package app.webapp.context

import android.app.Activity
import android.content.Context
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The context of a web app running in the program's web container. */
open class WebAppContext(context: Context, private val appId: String) : IAppContext {
    /**
     * Falls back to the given context when it has no application context.
     */
    private val applicationContext = context.applicationContext ?: context
    /**
     * Held weakly, so this context does not keep an activity alive; once the activity is
     * collected, getCurrentActivity returns null.
     */
    private var activity = WeakReference<Activity>(null)
    private val services = ConcurrentHashMap<Class<*>, Any>()
    private val extras = ConcurrentHashMap<String, Any>()
    private val pluginContainer = app.transfer2.PluginContainer()

    override fun getDefaultPluginContainer(): app.transfer2.PluginContainer = pluginContainer

    override fun getApplicationContext(): Context = applicationContext

    override fun getCurrentActivity(): Activity? = activity.get()

    fun setCurrentActivity(activity: Activity?) {
        this.activity = WeakReference(activity)
    }

    override fun getAppId(): String = appId

    override fun <T> findServiceByInterface(serviceInterface: Class<T>): T? =
        services[serviceInterface]?.let { serviceInterface.cast(it) }

    fun <T : Any> registerService(serviceInterface: Class<T>, service: T) {
        services[serviceInterface] = service
    }

    override fun getExtra(key: String): Any? = extras[key]

    fun putExtra(key: String, value: Any) {
        extras[key] = value
    }
}
