/*
 * Builds a server SearchResult from a Rust one. Plain scalar and string fields are copied as is.
 * The entity type, result meta, explanation tags and extra info blocks go through ProtoConverter,
 * and the two enums are bridged by their numeric values.
 */
package search.convert

import com.bytedance.lark.pb.search.v2.ExplanationTag
import com.bytedance.lark.pb.search.v2.ExtraInfoBlock
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.bytedance.lark.pb.search.v2.SearchResult
import com.ss.android.lark.pb.usearch.ExplanationTag as ServerExplanationTag
import com.ss.android.lark.pb.usearch.ExtraInfoBlock as ServerExtraInfoBlock
import com.ss.android.lark.pb.usearch.ResultMeta as ServerResultMeta
import com.ss.android.lark.pb.usearch.SearchEntityType as ServerSearchEntityType
import com.ss.android.lark.pb.usearch.SearchResult as ServerSearchResult

class SearchResultConverter {

    /**
     * labels and badges are always empty and text is always an empty string, whatever the source
     * holds. avatar_type and recall_scene are looked up by their numeric value, and a null source
     * enum leaves the field null.
     */
    fun convert(result: SearchResult) = ServerSearchResult.Builder()
            .id(result.id)
            .type(result.type?.let {
                // A null type stays null instead of defaulting to UNKNOWN.
                ProtoConverter.convert<SearchEntityType, ServerSearchEntityType>(it)
            })
            .title_highlighted(result.title_highlighted)
            .summary_highlighted(result.summary_highlighted)
            .extras_highlighted(result.extras_highlighted)
            .avatar_key(result.avatar_key)
            .result_meta(result.result_meta?.let {
                // Result meta can hold a section meta whose items are search results again, so
                // this call can recurse back into this converter.
                ProtoConverter.convert<SearchResult.ResultMeta, ServerResultMeta>(it)
            })
            .explanation_tags(result.explanation_tags?.map {
                // Each tag is converted on its own, and a null tag list is passed to the builder
                // as null rather than as an empty list.
                ProtoConverter.convert<ExplanationTag, ServerExplanationTag>(it)
            }?.let {
                // Copies the mapped list into a new ArrayList before handing it to the builder.
                ArrayList(it)
            })
            .extra_infos(result.extra_infos?.map {
                // Each block is converted on its own, in the original order; a null list stays
                // null.
                ProtoConverter.convert<ExtraInfoBlock, ServerExtraInfoBlock>(it)
            }?.let {
                ArrayList(it)
            })
            .extra_info_separator(result.extra_info_separator)
            .is_translated(result.is_translated)
            .labels(emptyList())
            .raw_title_highlighted(result.raw_title_highlighted)
            .raw_summary_highlighted(result.raw_summary_highlighted)
            .bid(result.bid)
            .entity_type(result.entity_type)
            .text("")
            .tracking_meta(result.tracking_meta)
            .render_data(result.render_data)
            .badges(emptyList())
            .avatar_type(result.avatar_type?.value?.let(ServerSearchResult.AvatarType::fromValue))
            .recall_scene(
                    result.recall_scene?.value?.let(ServerSearchResult.RecallScene::fromValue)
            )
            .build()
}
