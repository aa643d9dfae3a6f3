/*
 * Returns a new markdown renderer builder for the given context on every call, leaving the
 * building of the renderer to the caller.
 */
package wellaren.factory

import android.content.Context
import com.ss.android.lark.wellaren.base.parse.IMarkdownRenderer
import com.ss.android.lark.wellaren.impl.parse.MarkdownRenderer

object ParseNodeFactory {
    fun createParseNode(context: Context): IMarkdownRenderer.IMarkdownRendererBuilder {
        return MarkdownRenderer.MarkdownRendererBuilder(context)

    }
}
