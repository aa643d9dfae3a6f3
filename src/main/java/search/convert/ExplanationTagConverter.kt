package search.convert

import com.bytedance.lark.pb.search.v2.ExplanationTag
import com.ss.android.lark.pb.usearch.ExplanationTag as ServerExplanationTag

/** Copies the text; the tag kind crosses by its number. */
class ExplanationTagConverter {

    fun convert(tag: ExplanationTag) = ServerExplanationTag.Builder()
            .text(tag.text)
            .tag_type(tag.tag_type?.value?.let(ServerExplanationTag.TagType::fromValue))
            .build()
}
