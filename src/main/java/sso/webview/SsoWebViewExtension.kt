/*
 * Decides which named bridge APIs a web page may call in the plugin-API extension scene.
 * onViewAttached stores the extension context and view. getPluginNames later reads an SSO flag
 * from that context's extra bundle to build the name list, so it only exposes names after
 * attachment. getApiPlugins contributes no plugin objects.
 */
package sso.webview

import android.os.Bundle
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.norriren.framework.apiplugin.ApiPluginBase
import com.ss.android.lark.browser.extension.interfaces.ContainerExtensionScene
import com.ss.android.lark.browser.extension.interfaces.ExtensionScene
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.util.SubPayTypeSumInfo
import com.ss.android.lark.utils.LarkContext
import listext.addElement
import webcontext.ExtensionContext
import app.webview.callback.WebViewPluginHost

@ContainerExtensionScene(scene = ExtensionScene.EXTENSION_PLUGIN_API)
class SsoWebViewExtension : WebViewPluginHost {

    companion object {
        /**
         * These three API names are the only strings getPluginNames can return.
         */
        private const val API_getSystemInfo = "device.base.getSystemInfo"
        private const val API_getAppInfo = "biz.account.appInfo"
        private const val API_h5_login_result = "biz.account.h5_login_result"
    }

    private var extensionContext: ExtensionContext? = null
    private var webView: LarkWebView? = null

    override fun getApiPlugins(): ArrayList<ApiPluginBase> {
        val list = arrayListOf<ApiPluginBase>()
        return list
    }

    // The account APIs are exposed only to pages opened as an SSO login URL.
    override fun getPluginNames(): ArrayList<String> {
        // The cast throws if extra is set to something other than a Bundle, and getBoolean yields
        // false when the key is absent.
        val isSsoUrl = (extensionContext?.appContext?.extra as Bundle?)?.getBoolean("isSSOLoginUrl")
        PassportLog.info("PassportPluginApiExtension", "isSSOLoginUrl = $isSsoUrl")
        val list = arrayListOf<String>()
        // Comparing with true treats null the same as false, so no names are exposed before
        // onViewAttached has stored a context.
        if (isSsoUrl == true) {
            // Only the system-info API has this extra gate; the other two depend on the SSO flag
            // alone.
            if (SubPayTypeSumInfo.isEnabled(LarkContext.getApplication())) {
                list.addElement(API_getSystemInfo)
            }
            list.addElement(API_getAppInfo)
            list.addElement(API_h5_login_result)
        }
        return list
    }

    override fun onViewAttached(ec: ExtensionContext, view: LarkWebView) {
        // getPluginNames reads this context on every call.
        extensionContext = ec
        webView = view
    }
}
