/*
 * Declares the hooks a web kit uses to get its WebView setup: an enabled flag, settings, and
 * optional delegates and holders, each supplied from a ServiceRegistry, plus a method that writes
 * options onto a WebSettings. It extends KitService and BridgeHost, so implementations such as
 * DefaultWebKitDelegate2 carry those members too.
 */
package web.kit.config

import android.webkit.WebSettings
import android.webkit.WebView
import bridge.provider.BridgeHost
import com.bytedance.ies.bullet.kit.web.WebChromeClientDelegate
import com.bytedance.ies.bullet.kit.web.WebViewClientDelegate
import com.bytedance.ies.bullet.kit.web.WebViewDelegate
import com.bytedance.ies.bullet.kit.web.WebViewSettings
import com.bytedance.ies.bullet.kit.web.jsbridge.JsBridgeDelegate
import com.bytedance.ies.bullet.service.base.KitService
import provider3.ServiceRegistry
import webview4.WebViewConfigHolder
import webview4.WebViewPermissionHolder

interface WebKitDelegate : KitService, BridgeHost {

    fun isEnabled(): Boolean

    /**
     * Provide [WebViewSettings] to the caller
     */
    fun provideWebViewSettings(registry: ServiceRegistry): WebViewSettings

    /**
     * A nullable return lets an implementation supply no delegate, as the default implementation
     * does.
     */
    fun provideWebViewDelegate(registry: ServiceRegistry): WebViewDelegate?
    fun provideJsBridgeDelegate(registry: ServiceRegistry): JsBridgeDelegate?


    fun provideWebChromeClientDelegate(registry: ServiceRegistry): WebChromeClientDelegate?

    fun provideWebViewClientDelegate(registry: ServiceRegistry): WebViewClientDelegate?

    /**
     * Provide [WebViewPermissionHolder] to the caller
     */
    fun provideWebViewPermissionHolder(registry: ServiceRegistry): WebViewPermissionHolder?


    /**
     * Apply options to the given [WebSettings]
     */
    fun configureWebSettings(settings: WebSettings, view: WebView, registry: ServiceRegistry)

    /**
     * Nullable like most providers here. Only provideWebViewSettings must return a value.
     */
    fun provideWebViewConfigHolder(registry: ServiceRegistry): WebViewConfigHolder?
}
