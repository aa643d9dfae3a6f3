/*
 * Gives code inside a container one handle for its Android Context, a session id string, and
 * accessors typed ParamListener, Navigator2, PayAfterUseProvider, LoadingView2, ContextProvider,
 * ContainerInfo, ServiceBinder and Switchable. It also offers putService, which pairs a Class with
 * an instance, and setLoadingVisible.
 */
package webviewbridge

import android.content.Context
import app.container3.ContainerInfo
import app.container3.LoadingView2
import app.container3.ParamListener
import app.container3.PayAfterUseProvider
import app.core.context.ContextProvider
import app.core.context.Switchable
import app.navigation3.Navigator2
import app.registry.ServiceBinder

interface ContainerContext {
    fun getLoader(): ParamListener
    fun getWebView(): Navigator2
    fun getLifecycle(): PayAfterUseProvider
    fun getRouter(): LoadingView2
    fun getNavigator(): ContextProvider
    fun getContainerContext(): ContainerInfo
    val context: Context
    val resourceLoader: ServiceBinder
    val bridge: Switchable
    val sessionId: String
    fun <S : Any?> putService(serviceClass: Class<S>, service: S)
    fun setLoadingVisible(visible: Boolean)
}
