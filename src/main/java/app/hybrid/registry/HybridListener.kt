/*
 * Gets the URL, the component type, its WebView when there is one, and a biz tag. Parameter values
 * may be null.
 */
package app.hybrid.registry

import android.webkit.WebView
import com.bytedance.android.annie.api.card.IHybridComponent

/** Adds its own query parameters to a trusted hybrid page's URL. */
fun interface HybridListener {
    fun provide(url: String, type: IHybridComponent.HybridType, webView: WebView?, bizTag: String): Map<String, String?>
}
