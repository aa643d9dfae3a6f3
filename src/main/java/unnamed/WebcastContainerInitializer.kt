package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import app.service6.ServiceManager2
import bridge.provider.AbstractBridgeProvider
import bridge.provider.BridgeProvider
import com.bytedance.android.anniex.ability.service.IAnnieXContextProvider
import com.bytedance.android.anniex.assemble.AnnieX
import com.bytedance.android.anniex.base.service.GaltaRenServiceCenter
import com.bytedance.android.anniex.lite.utils.AnnieXSettings
import com.bytedance.android.anniex.web.GaltaRenWebKit
import com.bytedance.android.anniex.web.model.AnnieXWebModel
import com.bytedance.ies.bullet.base.utils.logger.HybridLogger
import com.bytedance.ies.bullet.core.BulletContext
import com.bytedance.ies.bullet.deprecate.fake.ContainerBidParam
import com.bytedance.ies.bullet.service.base.i_2
import com.bytedance.ies.bullet.service.base.k_2
import com.bytedance.sdk.xbridge.cn.platform.lynx.LynxBDXBridge
import com.bytedance.sdk.xbridge.cn.platform.web.WebBDXBridge
import com.bytedance.sdk.xbridge.cn.service.IContainerInstance
import provider3.ServiceRegistry

/**
 * Helper class to initialize the container for Webcast.
 * This class handles the setup of the container instance, service registry, and custom method finders
 * for both Lynx and Web view implementations.
 */
class WebcastContainerInitializer {
    
    /**
     * Initialize the container with the AnnieX Web model.
     */
    fun initializeWithGaltaRenWebModelInWeb(
        model: AnnieXWebModel,
        view: View,
        target: WebBDXBridge?,
        registry: ServiceRegistry,
        kit: GaltaRenWebKit
    ) {
        // The model path passes a null context, so sessionId and uri must be given from the model;
        // otherwise the defaults would give an empty session ID and Uri.EMPTY.
        initializeContainer(
            context = null,
            view = view,
            target = target,
            registry = registry,
            sessionId = model.l(),
            uri = model.j()
        ) { eventName, params ->
            try {
                // Any exception from dispatching an event is logged and swallowed, so a failing
                // event never reaches the bridge caller.
                kit.s0(eventName, params)
            } catch (e: Exception) {
                HybridLogger.l(
                    "WebcastContainerInitializer",
                    "Error converting params: ${e.message} params: $params"
                )
            }
        }
    }
    
    /**
     * Initialize the container with the Bullet context.
     */
    fun initializeWithBulletContextInLynx(
        context: BulletContext?,
        view: View,
        target: LynxBDXBridge?,
        registry: ServiceRegistry,
        eventHandler: k_2
    ) {
        // The context may be null, in which case the session ID defaults to an empty string and
        // the uri to Uri.EMPTY.
        initializeContainer(
            context = context,
            view = view,
            target = target,
            registry = registry,
            function = { eventName, params ->
                try {
                    eventHandler.a(eventName, params, view)
                } catch (e: Exception) {
                    HybridLogger.l(
                        "WebcastContainerInitializer",
                        "Error converting params: ${e.message} params: $params"
                    )
                }
            }
        )
    }

    /**
     * This is the same as the Lynx variant, but the method finder and the IContainerInstance
     * service end up on the WebBDXBridge branch.
     */
    fun initializeWithBulletContextInWeb(
        context: BulletContext?,
        view: View,
        target: WebBDXBridge?,
        registry: ServiceRegistry,
        eventHandler: k_2
    ) {
        initializeContainer(
            context = context,
            view = view,
            target = target,
            registry = registry,
            function = { eventName, params ->
                try {
                    eventHandler.a(eventName, params, view)
                } catch (e: Exception) {
                    HybridLogger.l(
                        "WebcastContainerInitializer",
                        "Error converting params: ${e.message} params: $params"
                    )
                }
            }
        )
    }
    
    /**
     * Initialize the container with a Bullet context, view, and BDX Bridge target.
     * 
     * @param context The Bullet context, or null if using other session info
     * @param view The view the container is associated with
     * @param target The BDX Bridge target to add services to
     * @param registry The service registry to register the container instance
     * @param sessionId Optional session ID, defaults to context.sessionId if available
     * @param uri Optional URI, defaults to the origin URL from context.a0() if available
     * @param function Callback for sending events
     */
    fun initializeContainer(
        context: BulletContext?,
        view: View,
        target: Any?,
        registry: ServiceRegistry,
        sessionId: String = context?.sessionId ?: "",
        uri: Uri = context?.a0()?.originUrl ?: Uri.EMPTY,
        function: (String, Any?) -> Unit
    ) {
        // 获取BridgeProvider
        val bridgeProvider = ServiceManager2.default.findService(
            "default_bid", 
            BridgeProvider::class.java
        )
        
        // 提前注册CustomMethodFinder到BDXBridge中
        bridgeProvider?.let { provider ->
            if (provider is AbstractBridgeProvider) {
                // The finder is added before the container instance is registered. If the provider
                // is missing, is not an AbstractBridgeProvider, or returns null, no custom finder
                // is added. A target of neither bridge type gets nothing.
                provider.createMethodFinder(registry)?.let { methodFinder ->
                    (target as? LynxBDXBridge)?.let { dalraRen ->
                        dalraRen.addCustomMethodFinder(methodFinder)
                    }
                    (target as? WebBDXBridge)?.let { webBridge ->
                        webBridge.addCustomMethodFinder(methodFinder)
                    }
                }
            }
        }
        
        // 从各种来源获取Context
        val resolvedContext = (target as? LynxBDXBridge)?.context
            ?: (target as? WebBDXBridge)?.context
            ?: view.context
        // The same bid is used for the container instance, ContainerBidParam and the context
        // provider lookup, so changing it in one place alone would split them.
        val bid = "webcast"
        
        // Create container instance
        val containerInstance = ContainerInstance(
            sessionId = sessionId,
            bid = bid,
            context = resolvedContext,
            view = view,
            uri = uri,
            function = function
        )
        
        // Register with target if it supports service registration
        (target as? LynxBDXBridge)?.registerService(
            IContainerInstance::class.java,
            containerInstance
        )
        (target as? WebBDXBridge)?.registerService(
            IContainerInstance::class.java,
            containerInstance
        )

        // The container instance goes in through registerWeak, while ContainerBidParam below uses
        // plain register.
        registry.registerWeak(IContainerInstance::class.java, containerInstance)
        // Register ContainerBidParam if enabled in settings
        if (i_2.O0()) {
            registry.register(ContainerBidParam::class.java, ContainerBidParam(bid))
        }
        
        // Get context provider and register with it
        resolveContextProvider(bid)?.let { provider ->
            provider.l(containerInstance, resolvedContext, registry)
            // The provider first receives the instance, context and registry, and only then
            // C(bid).
            provider.C(bid)
        }
    }
    
    /**
     * Resolves the appropriate context provider based on settings.
     * 
     * @param bid BID to resolve for
     * @return The resolved context provider or null if not found
     */
    private fun resolveContextProvider(bid: String): IAnnieXContextProvider? {
        // When this flag is on, only GaltaRenServiceCenter is consulted, with no fallback. Otherwise
        // AnnieX is tried first, then ServiceManager2.
        return if (AnnieXSettings.c()) { // Feature flag
            GaltaRenServiceCenter.f(bid, IAnnieXContextProvider::class.java)
        } else {
            val newProvider =
                AnnieX.i(bid, IAnnieXContextProvider::class.java)
            newProvider ?: ServiceManager2.default.findService(bid, IAnnieXContextProvider::class.java)
        }
    }
    
    /**
     * Container instance implementation.
     */
    private class ContainerInstance(
        private val sessionId: String,
        private val bid: String,
        private val context: Context?,
        private val view: View,
        private val uri: Uri,
        private val function: (String, Any?) -> Unit
    ) : IContainerInstance {
        
        override fun bid(): String {
            return bid
        }
        
        override fun context(): Context? {
            return context
        }
        
        /**
         * The first argument is the event name and is forwarded unchanged with the payload.
         */
        override fun sendEvent(unused: String, bundle: Any?) {
            function.invoke(unused, bundle)
        }
        
        override fun sessionId(): String {
            return sessionId
        }
        
        override fun uri(): Uri {
            return uri
        }
        
        /**
         * This never returns null here, since the constructor takes a non-null View.
         */
        override fun view(): View? {
            return view
        }
    }
}
