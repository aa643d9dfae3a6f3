/*
 * Builds a server SectionMeta from a Rust one. It converts the header, footer and each item
 * through ProtoConverter and copies id and extras directly.
 */
package search.convert

import com.bytedance.lark.pb.search.sections.v1.SectionFooter
import com.bytedance.lark.pb.search.sections.v1.SectionHeader
import com.bytedance.lark.pb.search.v2.SearchResult
import com.bytedance.lark.pb.search.v2.SectionMeta
import com.ss.android.lark.pb.section.SectionFooter as ServerSectionFooter
import com.ss.android.lark.pb.section.SectionHeader as ServerSectionHeader
import com.ss.android.lark.pb.usearch.SearchResult as ServerSearchResult
import com.ss.android.lark.pb.usearch.SectionMeta as ServerSectionMeta

class SectionMetaConverter {

    /**
     * Every nested field is null-guarded, so a missing header, footer or item list becomes a null
     * field instead of an empty message.
     */
    fun convert(meta: SectionMeta) = ServerSectionMeta.Builder()
            .id(meta.id)
            .header(meta.header?.let {
                ProtoConverter.convert<SectionHeader, ServerSectionHeader>(it)
            })
            .footer(meta.footer?.let {
                ProtoConverter.convert<SectionFooter, ServerSectionFooter>(it)
            })
            .items(meta.items?.map {
                // Each item is a full search result, so converting a section runs the whole search
                // result conversion once per item.
                ProtoConverter.convert<SearchResult, ServerSearchResult>(it)
            }?.let {
                ArrayList(it)
            })
            .extras(meta.extras)
            .build()
}
