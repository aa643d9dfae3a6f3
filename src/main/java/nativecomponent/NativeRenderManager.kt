/*
 * A process-wide registry from each web view host to its render configuration. init registers a
 * host, with a second init replacing the first, destroy removes it and renderConfigOf reads its
 * JSON. The map is synchronized and weakly keyed, so a host no longer referenced elsewhere can
 * drop out even without destroy.
 */
package nativecomponent

import android.content.Context
import app.webview5.WebViewHost
import renderconfig.DebugListener
import java.util.Collections
import java.util.WeakHashMap

/** The native components embedded in web views' own layer: each set-up view with its render configuration. */
object NativeRenderManager {
    class Builder(
        val context: Context,
        val host: WebViewHost,
        val renderConfig: DebugListener,
    )

    private val embedded: MutableMap<WebViewHost, DebugListener> = Collections.synchronizedMap(WeakHashMap())

    fun init(builder: Builder) {
        embedded[builder.host] = builder.renderConfig
    }

    fun destroy(host: WebViewHost) {
        embedded.remove(host)
    }

    /** The render configuration (JSON) the view was set up with, or null when it is not embedded. */
    fun renderConfigOf(host: WebViewHost): String? = embedded[host]?.getConfigJson()
}
