/*
 * Hands out fresh markdown tools. Each call builds either a new HTML-compatible parser or a new
 * spanned-to-node converter bound to the given context.
 */
package wellaren.factory

import android.content.Context
import markdown.MarkdownParser
import markdown.NodeConverter
import com.ss.android.lark.commonmark.html.HtmlCompatMarkdownParser
import com.ss.android.lark.wellaren.impl.buildnode.SpannedToNodeConverter

object MarkdownFactory {
    /**
     * 创建markdown parser
     */
    fun createParser(): MarkdownParser {
        return HtmlCompatMarkdownParser()
    }

    /**
     * 创建markdown rebuild node
     */
    fun createBuildNode(context: Context): NodeConverter {
        return SpannedToNodeConverter(context)
    }


}
