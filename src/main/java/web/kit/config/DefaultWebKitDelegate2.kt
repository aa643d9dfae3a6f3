/*
 * Supplies a baseline WebKitDelegate. It reports itself enabled, names WebViewConfig as its schema
 * class and returns WebViewSettings(true). Its configureWebSettings turns on JavaScript, DOM
 * storage, zoom, wide viewport and file access. Every other provider returns null, and so does
 * getSchemaClasses, so callers get no holders, client delegates, bridge or lifecycle listener from
 * this class unless a subclass overrides those methods.
 */
package web.kit.config

import android.webkit.WebSettings
import android.webkit.WebView
import app.service6.DefaultService
import bullet.schema.SchemaHandler
import com.bytedance.ies.bullet.core.KitLifecycleListener
import com.bytedance.ies.bullet.kit.web.WebChromeClientDelegate
import com.bytedance.ies.bullet.kit.web.WebViewClientDelegate
import com.bytedance.ies.bullet.kit.web.WebViewDelegate
import com.bytedance.ies.bullet.kit.web.WebViewSettings
import com.bytedance.ies.bullet.kit.web.jsbridge.JsBridgeDelegate
import params.WebViewConfig
import provider3.ServiceRegistry
import webview4.WebViewConfigHolder
import webview4.WebViewPermissionHolder

/**
 * Declared open so a subclass can override single providers and keep the rest of these defaults.
 */
open class DefaultWebKitDelegate2 : DefaultService(), WebKitDelegate {
    override fun getSchemaClass(): Class<out SchemaHandler> {
        return WebViewConfig::class.java
    }

    override fun provideWebViewConfigHolder(registry: ServiceRegistry): WebViewConfigHolder? {
        return null
    }

    override fun provideWebViewSettings(registry: ServiceRegistry): WebViewSettings {
        return WebViewSettings(true);
    }

    override fun configureWebSettings(settings: WebSettings, view: WebView, registry: ServiceRegistry) {
        settings.setJavaScriptEnabled(true)
        // Overview mode works together with setUseWideViewPort below to fit wide pages to the
        // screen width.
        settings.setLoadWithOverviewMode(true)
        settings.setSupportZoom(true)
        //缩放
        settings.setBuiltInZoomControls(true)
        //缩放比例适应
        settings.setUseWideViewPort(true)
        //是否可以访问本地文件
        settings.setAllowFileAccess(true)

        // DOM storage is enabled, and network images are not blocked.
        settings.setDomStorageEnabled(true)
        settings.setBlockNetworkImage(false)
    }

    override fun provideWebChromeClientDelegate(registry: ServiceRegistry): WebChromeClientDelegate? {
        return null

    }

    override fun provideWebViewClientDelegate(registry: ServiceRegistry): WebViewClientDelegate? {
        return null
    }

    override fun provideWebViewPermissionHolder(registry: ServiceRegistry): WebViewPermissionHolder? {
        return null
    }

    override fun provideWebViewDelegate(registry: ServiceRegistry): WebViewDelegate? {
        return null
    }

    override fun provideJsBridgeDelegate(registry: ServiceRegistry): JsBridgeDelegate? {
        return null
    }

    /**
     * Only getSchemaClass supplies a schema here. This list variant returns null.
     */
    override fun getSchemaClasses(): List<Class<out SchemaHandler>>? {
        return null
    }

    override fun provideKitLifecycleListener(registry: ServiceRegistry): KitLifecycleListener? {
        return null
    }

    /**
     * Always enabled here. A subclass can override this to turn it off.
     */
    override fun isEnabled(): Boolean {
        return true
    }
}
