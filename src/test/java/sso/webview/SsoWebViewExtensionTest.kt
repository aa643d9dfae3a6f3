package sso.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.webview14.WebContainer
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.larkwebview.base.LarkWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webcontext.ExtensionContext

@RunWith(RobolectricTestRunner::class)
class SsoWebViewExtensionTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun pageOpenedWith(extra: Any?): ExtensionContext {
        val app = object : IAppContext {
            override fun getApplicationContext(): Context = context
            override fun getCurrentActivity(): Activity? = null
            override fun getAppId(): String = "web"
            override fun <T : Any?> findServiceByInterface(serviceInterface: Class<T>?): T? = null
            override fun getExtra(key: String?): Any? = null
            override fun getExtra(): Any? = extra
        }
        val host = object : WebContainer {
            override val fragment: Fragment? = null
            override val dialog: android.app.Dialog? = null
            override val metaConfig: WebContainer.MetaConfig? = null
        }
        return ExtensionContext(app, host)
    }

    // Job: a page opened as an SSO sign-in page may call the account APIs (the system info API
    // stays behind its gate, off here); a page opened otherwise may call none.
    @Test
    fun onlySsoPagesGetTheAccountApis() {
        val extension = SsoWebViewExtension()
        assertTrue(extension.getPluginNames().isEmpty())

        extension.onViewAttached(pageOpenedWith(Bundle().apply { putBoolean("isSSOLoginUrl", true) }), LarkWebView(context))
        assertEquals(listOf("biz.account.appInfo", "biz.account.h5_login_result"), extension.getPluginNames())

        extension.onViewAttached(pageOpenedWith(Bundle()), LarkWebView(context))
        assertTrue(extension.getPluginNames().isEmpty())
        assertTrue(extension.getApiPlugins().isEmpty())
    }
}
