package search.convert

import com.bytedance.lark.pb.search.v2.ExtraInfoBlockSegment
import com.ss.android.lark.pb.usearch.ExtraInfoBlockSegment as ServerExtraInfoBlockSegment

/** Copies the text; the text kind crosses by its number. */
class ExtraInfoBlockSegmentConverter {

    fun convert(segment: ExtraInfoBlockSegment) = ServerExtraInfoBlockSegment.Builder()
            .type(segment.type?.value?.let(ServerExtraInfoBlockSegment.SegmentTextType::fromValue))
            .text_highlighted(segment.text_highlighted)
            .build()
}
