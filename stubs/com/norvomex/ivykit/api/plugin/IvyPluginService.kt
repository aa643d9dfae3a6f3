// Stand-in for the ivy (Lynx) kit's plugin service, which opens a script page from its URL in a
// container. No script engine is here: the container holds an empty view tagged with the URL.
package com.norvomex.ivykit.api.plugin

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.container.view.IvyContainer

object IvyPluginService {
    /** A container for the page at [url]; null for a blank URL. */
    @JvmStatic
    fun createPluginView2(context: Context, url: String): IvyContainer? {
        if (url.isBlank()) return null
        val view = FrameLayout(context).apply { contentDescription = url }
        return object : IvyContainer {
            override val rootView: View = view
        }
    }
}
