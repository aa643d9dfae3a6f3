/*
 * Registered for the user-agent extension scene, this class supplies a constant string through the
 * url property of WebViewUrlProvider.
 */
package webapp.extension

import app.webview.callback.WebViewUrlProvider
import com.ss.android.lark.browser.extension.interfaces.ContainerExtensionScene
import com.ss.android.lark.browser.extension.interfaces.ExtensionScene

@ContainerExtensionScene(scene = ExtensionScene.EXTENSION_USER_AGENT)
class WebUserAgentExtension : WebViewUrlProvider {
    override val url: String
        get() = "WebApp/3.0"
}
