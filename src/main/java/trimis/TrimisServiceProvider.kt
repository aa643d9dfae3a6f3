/*
 * Resolves services for an ISpiApi caller by channel. The channel overload of loadClass tries a
 * user-scoped component first, then a global component, and finally the first Claymore service.
 * Each service it returns is wrapped by TrimisProxyFactory with the ABILITY type. Registered
 * ILoaders are adapted so that instances Claymore creates later get the same proxy.
 */
package trimis

import android.text.TextUtils
import channel.ComponentLookup
import app.trimis.channel.GlobalChannelComponentProvider
import app.trimis.channel.UserChannelComponentProvider
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.core.spi.ILoader
import com.ss.android.lark.core.spi.ISpiApi
import com.ss.android.lark.ka.alchemy.ComponentType
import com.ss.android.lark.ka.trimis.aspect.TrimisProxyFactory
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.entity.UserSession

/**
 * Any of the three may be null. A missing session or loader makes the matching channel lookup
 * return null.
 */
class TrimisServiceProvider(
    private val userSession: UserSession?,
    private val userServiceLoader: UserChannelComponentProvider?,
    private val globalServiceLoader: GlobalChannelComponentProvider?
) : ISpiApi {

    /**
     * The overload without a channel always returns null, so only the channel overload resolves
     * global services.
     */
    override fun <T> getGlobalService(clazz: Class<T>): T? = null

    override fun <T> getGlobalService(clazz: Class<T>, channel: String): T? {
        // An empty channel returns null before any component lookup.
        if (TextUtils.isEmpty(channel)) {
            return null
        }
        globalServiceLoader?.let {
            val component = it.getComponent(channel)
            val service = ComponentLookup.getGlobalService(component, clazz)
            // The service is wrapped with its channel name before it is returned.
            return TrimisProxyFactory.createProxy(service, clazz, channel, ComponentType.ABILITY)
        }
        // Reached only when there is no global loader.
        return null
    }

    /**
     * The overload without a channel always returns null.
     */
    override fun <T> getUserService(clazz: Class<T>): T? = null

    override fun <T> getUserService(clazz: Class<T>, channel: String): T? {
        // A null session returns null before the channel is even checked.
        val session = userSession ?: return null
        if (TextUtils.isEmpty(channel)) {
            return null
        }
        userServiceLoader?.let {
            // The user component is chosen by both the session and the channel.
            val component = it.getComponent(session, channel)
            val service = ComponentLookup.getUserService(component, clazz)
            return TrimisProxyFactory.createProxy(service, clazz, channel, ComponentType.ABILITY)
        }
        return null
    }

    /**
     * Without a channel, the proxy gets an empty channel name.
     */
    override fun <T> loadClass(clazz: Class<T>): T? {
        val service = ClaymoreServiceLoader.loadFirst(clazz)
        return TrimisProxyFactory.createProxy(service, clazz, "", ComponentType.ABILITY)
    }

    /**
     * Example: with no session and no global loader, both earlier lookups return null and Claymore
     * supplies the result.
     */
    override fun <T> loadClass(clazz: Class<T>, channel: String): T? {
        Log.i(TAG, "loadClass, interface: ${clazz.name}, channel: $channel")
        getUserService(clazz, channel)?.let {
            Log.i(TAG, "loadClass from UserService, interface: ${clazz.name}, impl: ${it.javaClass.name}, channel: $channel")
            return it
        }
        getGlobalService(clazz, channel)?.let {
            Log.i(TAG, "loadClass from GlobalService, interface: ${clazz.name}, impl: ${it.javaClass.name}, channel: $channel")
            return it
        }
        // This is also reached for an empty channel, because both earlier lookups return null for
        // it.
        val service = ClaymoreServiceLoader.loadFirst(clazz)
        val result = TrimisProxyFactory.createProxy(service, clazz, channel, ComponentType.ABILITY)
        Log.i(TAG, "loadClass from ClaymoreServiceLoader, interface: ${clazz.name}, impl: ${service.javaClass.name}, channel: $channel")
        return result
    }

    override fun <T> registerLoader(clazz: Class<T>, loader: ILoader<T>) {
        registerClaymoreLoader(clazz, loader)
    }

    override fun <T> registerLoader(clazz: Class<T>, loader: ILoader<T>, channel: String) {
        registerClaymoreLoader(clazz, loader, channel)
    }

    /**
     * A null channel marks a registration made without a channel.
     */
    private fun <T> registerClaymoreLoader(clazz: Class<T>, loader: ILoader<T>, channel: String? = null) {
        ClaymoreServiceLoader.registerLoader(clazz, LoaderAdapter(loader, clazz, channel))
    }

    companion object {
        private const val TAG = "TrimisServiceProvider"
    }

    /**
     * Adapts an ILoader to Claymore's Loader type, keeping the interface class and channel needed
     * for proxying.
     */
    class LoaderAdapter<T>(
        private val loader: ILoader<T>,
        private val clazz: Class<T>,
        private val channel: String?
    ) : ClaymoreServiceLoader.Loader() {

        /**
         * The wrapped ILoader itself serves as this loader's identity.
         */
        override fun identity(): Any = loader

        // Wraps every created instance in a Trimis proxy for its channel
        override fun newInstance(): Any {
            val instance = loader.newInstance()
            // A null channel becomes an empty string, the same as in loadClass without a channel.
            return TrimisProxyFactory.createProxy(instance, clazz, channel ?: "", ComponentType.ABILITY)
        }
    }
}
