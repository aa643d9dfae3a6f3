/*
 * Subclasses list their bridge methods for each container, and the provider indexes them by name
 * into a method finder.
 */
package bridge.provider

import com.bytedance.sdk.xbridge.cn.protocol.MethodFinder
import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import provider3.ServiceRegistry

/** A [BridgeProvider] that makes its methods for each container, with that container's services. */
abstract class AbstractBridgeProvider : BridgeProvider {
    protected abstract fun createMethods(registry: ServiceRegistry): List<IDLXBridgeMethod>

    /** A finder over the methods made for the container of [registry]; null when there are none. */
    fun createMethodFinder(registry: ServiceRegistry): MethodFinder? {
        // Because methods are keyed by name, when two share a name the later one in the list wins;
        // an unknown name gives null from the finder.
        val methods = createMethods(registry).associateBy { it.name }
        if (methods.isEmpty()) return null
        return MethodFinder { name -> methods[name] }
    }
}
