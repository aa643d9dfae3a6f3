/*
 * Registered for the web menu extension scene, this class supplies a fixed menu of share-to-chat,
 * copy-link and refresh items through a provider object. It also stores the ExtensionContext it
 * receives when a view detaches.
 */
package webapp.extension

import app.menu.model.MenuItemProvider
import app.webview.callback.WebViewHost
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.menu.base.IMenuDependency
import com.bytedance.ee.menu.base.WebMenuItem
import com.ss.android.lark.browser.extension.interfaces.ContainerExtensionScene
import com.ss.android.lark.browser.extension.interfaces.ExtensionScene
import menu.CopyLinkItem
import menu.RefreshItem
import menu.ShareToChatItem
import webcontext.ExtensionContext

@ContainerExtensionScene(scene = ExtensionScene.EXTENSION_WEB_MENU)
class WebMenuExtension : WebViewHost {

    //用来记录当前的ExtensionContext
    private var webContext: ExtensionContext? = null

    /**
     * Each read of delegate builds a new provider object, so callers never share one instance.
     */
    override val delegate: MenuItemProvider?
        get() = object : MenuItemProvider {

            override val uniqueKey: String
                get() = "WebappMoreMenuExtension"

            override fun fetchMenuItems(dependency: IMenuDependency, callback: MenuItemProvider.ItemsCallback?) {
                // The items are delivered in this order. With a null callback, nothing is loaded
                // or reported.
                callback?.onItemsLoaded(listOf<WebMenuItem>(ShareToChatItem(), CopyLinkItem(), RefreshItem()))
            }
        }


    companion object

    override fun onViewDetached(context: ExtensionContext, view: LarkWebView) {
        webContext = context
    }
}
