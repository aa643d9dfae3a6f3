/*
 * Registers the path /client/photo_picker/open with a new PhotoPreviewAppLinkHandler in the map
 * getPlugins returns; the context argument is not used.
 */
package photopicker.applink

import android.content.Context
import app.routing.AppLinkHandler
import app.plugin.api.PluginProvider2
import com.ss.android.lark.applink.api.AppLinkHandlerPlugin

@AppLinkHandlerPlugin
class PhotoPickerLinkPlugin : PluginProvider2 {
    override fun getPlugins(context: Context?): Map<String, AppLinkHandler> {
        return mapOf(
            "/client/photo_picker/open" to PhotoPreviewAppLinkHandler()
        )
    }
}
