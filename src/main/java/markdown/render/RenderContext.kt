/*
 * Pairs the Android context with the image loader, which callers read only through imageLoader().
 */
package markdown.render

import android.content.Context

/** What a markdown render pass runs with: the context and the image loader. */
class RenderContext(val context: Context, private val imageLoader: ImageLoader) {
    fun imageLoader(): ImageLoader = imageLoader
}
