/*
 * getBridgeService delegates to provideContext, so it returns null when the page registered no
 * service of that type.
 */
package bridgebase

import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod

/**
 * A page bridge method of the documents: the services its page provides (registered with
 * [registerContext]) are found by type with [getBridgeService].
 */
abstract class BaseXBridgeMethod : XCoreBridgeMethod() {
    fun <T> getBridgeService(clazz: Class<T>): T? = provideContext(clazz)
}
