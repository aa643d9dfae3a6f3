/*
 * Registers two handlers on the task pages: dialogs and the badge update. The plugin acts through
 * a host, which supplies a context, an activity when that context is a FragmentActivity, no
 * fragment, and a way to call page functions. When the web view is made, the plugin is first
 * hosted in the web view's context. A page that shows the view calls attachTo to host it again in
 * its own context. The host's bridge runs a window function of the page, and getPlugin finds this
 * plugin and nothing else.
 */
package com.ss.android.lark.todo.impl.flutterweb.bridge

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.browser.BrowserWeb
import com.ss.android.lark.chameleon.AbsChameleonPlugin
import com.ss.android.lark.chameleon.JsbHandler
import com.ss.android.lark.chameleon.pluginapi.ChameleonBridge
import com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost
import com.ss.android.lark.chameleon.pluginapi.ChameleonWeb
import todo.dialog.ShowDialogModule

/**
 * The task pages' bridge: their dialogs and the tasks badge. Once its web view is made it is hosted
 * in the web view's context; a page that shows it hosts it in its own ([attachTo]).
 */
class TodoJsbPlugin : AbsChameleonPlugin() {
    /**
     * Builds a new list and new handler instances on every call, and hands the dialog module this
     * plugin.
     */
    override fun createHandlers(): ArrayList<JsbHandler<*>> = arrayListOf(ShowDialogModule(this), UpdateBadgeHandler())

    override fun onWebViewCreated(browser: BrowserWeb) {
        super.onWebViewCreated(browser)
        // Hosting in the web view's own context lets the plugin work before any activity shows the
        // page.
        attach(BrowserPluginHost(browser.webView.context, browser, this))
    }

    /** Hosts the plugin in [context] (the activity showing its page). */
    fun attachTo(context: Context) {
        // When the plugin has no browser yet, nothing is hosted.
        browser?.let { attach(BrowserPluginHost(context, it, this)) }
    }

    /** A task page's host: its context and the web view's JS bridge. */
    class BrowserPluginHost(
        private val context: Context,
        private val browser: BrowserWeb,
        private val plugin: AbsChameleonPlugin,
    ) : ChameleonPluginHost {
        override fun getHostContext(): Context = context

        /**
         * Null when the context is not a FragmentActivity, for example an application context.
         */
        override fun getActivity(): FragmentActivity? = context as? FragmentActivity

        override fun getFragment(): Fragment? = null

        override val web: ChameleonWeb = object : ChameleonWeb {
            // Calls the page function only if it exists and ignores its result: name "onResult"
            // with params {"index":1} runs "window.onResult && window.onResult({"index":1})".
            override val bridge = ChameleonBridge { name, params, _ ->
                browser.webView.evaluateJavascript("window.$name && window.$name(${params.toJSONString()})", null)
            }
        }

        /**
         * Only this host's own plugin is found; asking for any other class gives null.
         */
        override fun <T> getPlugin(pluginClass: Class<T>): T? =
            if (pluginClass.isInstance(plugin)) pluginClass.cast(plugin) else null
    }
}
