/*
 * Extracts the rich_text field of a RichContent, passing a null content through as null.
 */
package app.richtext7

import com.bytedance.lark.pb.basic.v1.RichContent
import com.bytedance.lark.pb.basic.v1.RichText

/** The rich text of a rich content (its links kept as written, their previews aside); null for no content. */
object UrlPreviewHelper {
    @JvmStatic
    fun toRichText(content: RichContent?): RichText? = content?.rich_text
}
