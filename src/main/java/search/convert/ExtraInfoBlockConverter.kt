package search.convert

import com.bytedance.lark.pb.search.v2.ExtraInfoBlock
import com.bytedance.lark.pb.search.v2.ExtraInfoBlockIcon
import com.bytedance.lark.pb.search.v2.ExtraInfoBlockSegment
import com.ss.android.lark.pb.usearch.ExtraInfoBlock as ServerExtraInfoBlock
import com.ss.android.lark.pb.usearch.ExtraInfoBlockIcon as ServerExtraInfoBlockIcon
import com.ss.android.lark.pb.usearch.ExtraInfoBlockSegment as ServerExtraInfoBlockSegment

/** The icon and each segment go through the central converter. */
class ExtraInfoBlockConverter {

    fun convert(block: ExtraInfoBlock) = ServerExtraInfoBlock.Builder()
            .block_icon(block.block_icon?.let {
                ProtoConverter.convert<ExtraInfoBlockIcon, ServerExtraInfoBlockIcon>(it)
            })
            .segments(block.segments?.map {
                ProtoConverter.convert<ExtraInfoBlockSegment, ServerExtraInfoBlockSegment>(it)
            })
            .build()
}
