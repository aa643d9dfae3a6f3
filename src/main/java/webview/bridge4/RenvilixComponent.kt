/*
 * An event bridge that also supplies a view, accepts registered bridge methods, data updates and
 * injected objects, and can be destroyed.
 */
package webview.bridge4

import android.view.View
import com.bytedance.ies.xbridge.XBridgeMethod

interface RenvilixComponent : EventBridge {

    fun getView(scrollable: Boolean = false): View

    fun registerMethod(method: XBridgeMethod)

    fun updateData(data: String)

    fun updateData(data: Map<String, Any>)

    fun destroy()

    fun isReady(): Boolean

    fun <T : Any> injectObject(clazz: Class<T>, instance: T)
}
