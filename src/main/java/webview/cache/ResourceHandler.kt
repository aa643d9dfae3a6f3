/*
 * Base for per-module handlers that build a response for a matched URI, or null.
 */
package webview.cache

import android.net.Uri
import android.webkit.WebResourceResponse

abstract class ResourceHandler {
    abstract fun handle(uri: Uri): WebResourceResponse?
}
