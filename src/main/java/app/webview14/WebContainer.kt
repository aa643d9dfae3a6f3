/*
 * Exposes a page's fragment, popup dialog and meta config, any of which may be null.
 */
package app.webview14

import android.app.Dialog
import androidx.fragment.app.Fragment
import webview2.WebViewPlugin

/**
 * A web page's container: the fragment it is shown in, the dialog when it shows as a popup, and
 * its meta config (the plugins it was set up with).
 */
interface WebContainer {
    val fragment: Fragment?

    val dialog: Dialog?

    val metaConfig: MetaConfig?

    /** The plugins a container was set up with, found by their class. */
    class MetaConfig(plugins: List<WebViewPlugin>) {
        // Copied into a new list, so later changes to the list passed in do not change which
        // plugins are found.
        private val plugins = plugins.toList()

        fun <T : WebViewPlugin> getPlugin(pluginClass: Class<T>): T? =
            plugins.firstOrNull { pluginClass.isInstance(it) }?.let { pluginClass.cast(it) }
    }
}
