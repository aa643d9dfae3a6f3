/*
 * Copies a tag hover's title and content into a server TagHover with no other changes.
 */
package search.convert

import com.bytedance.lark.pb.search.v2.TagHover
import com.ss.android.lark.pb.usearch.TagHover as ServerTagHover

class TagHoverConverter {

    fun convert(hover: TagHover) = ServerTagHover.TagHoverBuilder()
            .title(hover.title)
            .content(hover.content)
            .build()
}
