/*
 * Maps link paths to the handlers that open them; the context passed may be null.
 */
package app.plugin.api

import android.content.Context
import app.routing.AppLinkHandler

/** Gives the app link handlers of a feature, by the link path each opens. */
interface PluginProvider2 {
    fun getPlugins(context: Context?): Map<String, AppLinkHandler>
}
