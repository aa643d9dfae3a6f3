/*
 * Keeps a thread-safe set of the page's registered API names and answers each call's permission
 * through two hooks the subclass supplies. Registration and permission stay separate: authorize
 * answers for any name, registered or not.
 */
package web.container

import android.content.Intent
import app.openapi.provider.ProviderFactory
import apicheck.CheckResult
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.norriren.framework.lark.open.infra.base.PluginSystem
import java.util.concurrent.ConcurrentHashMap

/**
 * A web page's open API handler: the APIs registered for the page, and the permission of a call,
 * decided by the subclass (the open API manager).
 */
abstract class MoveViewModel(
    val appContext: IAppContext?,
    val webView: LarkWebView?,
    private val pluginSystem: PluginSystem?
) {
    /**
     * A concurrent set, so registering a name twice keeps one entry and calls may come from any
     * thread.
     */
    private val apis = ConcurrentHashMap.newKeySet<String>()

    abstract fun needsPermissionCheck(apiMethod: String): Boolean

    abstract fun checkPermission(apiMethod: String): CheckResult

    fun registerApi(apiMethod: String) {
        apis += apiMethod
    }

    fun unregisterApi(apiMethod: String?) {
        if (apiMethod != null) apis -= apiMethod
    }

    fun isRegistered(apiMethod: String): Boolean = apiMethod in apis

    /** The answer for a call from the page: approved when no check is needed, else the check's. */
    fun authorize(apiMethod: String): CheckResult =
        if (needsPermissionCheck(apiMethod)) checkPermission(apiMethod) else ProviderFactory.createDefaultSession()

    /**
     * Without a plugin system the result is not handled and false is returned.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        pluginSystem?.handleActivityResult(requestCode, resultCode, data) ?: false
}
