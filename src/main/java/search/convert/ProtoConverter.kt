/*
 * Maps search protobuf messages from the Rust-side packages onto their server-side counterparts by
 * checking the runtime class of the input message and handing it to one converter per message
 * type. Each converter builds its server message field by field. It calls back into
 * ProtoConverter.convert for every nested message, so one call on a SearchResult recurses through
 * its result meta, tags and extra info blocks. The type arguments chosen at each call site only
 * fix the declared return type, because they are erased at runtime. A wrong ServerPb argument is
 * therefore not caught inside convert and only surfaces where the caller uses the result.
 */
package search.convert

import com.bytedance.lark.pb.basic.v1.Chatter
import com.bytedance.lark.pb.basic.v1.StatusEffectiveInterval
import com.bytedance.lark.pb.basic.v1.TimeFormat
import com.bytedance.lark.pb.search.sections.v1.Action
import com.bytedance.lark.pb.search.sections.v1.Modifier
import com.bytedance.lark.pb.search.sections.v1.ModifierMeta
import com.bytedance.lark.pb.search.sections.v1.SectionFooter
import com.bytedance.lark.pb.search.sections.v1.SectionHeader
import com.bytedance.lark.pb.search.v2.ChatMeta
import com.bytedance.lark.pb.search.v2.ExplanationTag
import com.bytedance.lark.pb.search.v2.ExtraInfoBlock
import com.bytedance.lark.pb.search.v2.ExtraInfoBlockIcon
import com.bytedance.lark.pb.search.v2.ExtraInfoBlockSegment
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.bytedance.lark.pb.search.v2.SearchResult
import com.bytedance.lark.pb.search.v2.SectionMeta
import com.bytedance.lark.pb.search.v2.TagData
import com.bytedance.lark.pb.search.v2.TagHover
import com.bytedance.lark.pb.search.v2.UserMeta

/**
 * Singleton entry point for every conversion in the package; the converters below call its convert
 * method for their nested fields, so they need no references to each other.
 */
object ProtoConverter {

    /**
     * Each converter is created once, when the object is first accessed, and the same instance
     * serves every later call of convert.
     */
    private val actionConverter = ActionConverter()
    private val chatterStatusConverter = ChatterStatusConverter()
    private val effectiveIntervalConverter = EffectiveIntervalConverter()
    private val explanationTagConverter = ExplanationTagConverter()
    private val extraInfoBlockIconConverter = ExtraInfoBlockIconConverter()
    private val extraInfoBlockConverter = ExtraInfoBlockConverter()
    private val extraInfoBlockSegmentConverter = ExtraInfoBlockSegmentConverter()
    private val chatMetaConverter = ChatMetaConverter()
    private val modifierMetaConverter = ModifierMetaConverter()
    private val modifierConverter = ModifierConverter()
    private val resultMetaConverter = ResultMetaConverter()
    private val searchEntityTypeConverter = SearchEntityTypeConverter()
    private val searchResultConverter = SearchResultConverter()
    private val sectionFooterConverter = SectionFooterConverter()
    private val sectionHeaderConverter = SectionHeaderConverter()
    private val sectionMetaConverter = SectionMetaConverter()
    private val tagDataConverter = TagDataConverter()
    private val tagHoverConverter = TagHoverConverter()
    private val timeFormatConverter = TimeFormatConverter()
    private val userMetaConverter = UserMetaConverter()

    // Picks the converter by the runtime type of the Rust message; unsupported types yield null.
    fun <RustPb, ServerPb> convert(pb: RustPb): ServerPb = when (pb) {
        is Action -> actionConverter.convert(pb)
        is Chatter.ChatterCustomStatus -> chatterStatusConverter.convert(pb)
        is StatusEffectiveInterval -> effectiveIntervalConverter.convert(pb)
        is ExplanationTag -> explanationTagConverter.convert(pb)
        is ExtraInfoBlockIcon -> extraInfoBlockIconConverter.convert(pb)
        is ExtraInfoBlock -> extraInfoBlockConverter.convert(pb)
        is ExtraInfoBlockSegment -> extraInfoBlockSegmentConverter.convert(pb)
        is com.bytedance.lark.pb.search.v2.ChatMeta -> chatMetaConverter.convert(pb)
        is ModifierMeta -> modifierMetaConverter.convert(pb)
        is Modifier -> modifierConverter.convert(pb)
        is SearchResult.ResultMeta -> resultMetaConverter.convert(pb)
        is SearchEntityType -> searchEntityTypeConverter.convert(pb)
        is SearchResult -> searchResultConverter.convert(pb)
        is SectionFooter -> sectionFooterConverter.convert(pb)
        is SectionHeader -> sectionHeaderConverter.convert(pb)
        is SectionMeta -> sectionMetaConverter.convert(pb)
        is TagData -> tagDataConverter.convert(pb)
        is TagHover -> tagHoverConverter.convert(pb)
        is TimeFormat -> timeFormatConverter.convert(pb)
        is UserMeta -> userMetaConverter.convert(pb)
        else -> {
            // Any message whose class matches none of the branches above ends here, so adding a
            // new message type means adding both a field and a branch above.
            null
        }
    } as ServerPb

}
