/*
 * Checks ProtoConverter.convert, whose type arguments map a client search protobuf message onto
 * its server counterpart. A user result keeps its id, type, avatar type, tags and extra info, and
 * its user meta carries status, relation tag and chat id across. A section keeps its items, footer
 * action and header modifiers but loses the header action. An enum's MAX marker maps to UNKNOWN,
 * and an input with no server counterpart gives null.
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
import com.bytedance.lark.pb.search.v2.ExtraInfoBlockSegment
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.bytedance.lark.pb.search.v2.SearchResult
import com.bytedance.lark.pb.search.v2.SectionMeta
import com.bytedance.lark.pb.search.v2.TagData
import com.bytedance.lark.pb.search.v2.UserMeta
import com.ss.android.lark.pb.entities.RequestTagTypeEnum
import com.ss.android.lark.pb.entities.ResponseTagTypeEnum
import com.ss.android.lark.pb.entities.TimeUnit
import com.ss.android.lark.pb.misc.DeniedReason
import com.ss.android.lark.pb.usearch.SearchEntityType as ServerSearchEntityType
import com.ss.android.lark.pb.usearch.SearchResult as ServerSearchResult
import com.ss.android.lark.pb.usearch.SectionMeta as ServerSectionMeta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProtoConverterTest {

    @Test
    fun aUserResultCrossesToTheServerWithItsMetaStatusTagsAndExtraInfo() {
        // A custom status whose effective interval uses hours; its title and time unit are checked
        // after conversion.
        val status = Chatter.ChatterCustomStatus(
            "In a meeting", "icon", StatusEffectiveInterval(10, 20, true, TimeFormat(TimeFormat.TimeUnit.HOUR, null, true))
        )
        // The p2p chat info's id becomes the server user's chat_id.
        val user = UserMeta(
            id = "u1", p2p_chat_info = UserMeta.P2pChatInfo("c1"),
            extra_fields = UserMeta.ExtraFields(is_in_chat = true),
            custom_status = listOf(status),
            relation_tag = TagData(listOf(TagData.TagDataItem("External", "t1", TagData.ResponseTagType.EXTERNAL))),
        )
        // Both a user meta and a group chat meta are set, so the test can see which one survives.
        val result = SearchResult(
            id = "r1", type = SearchEntityType.USER, title_highlighted = "<h>Ann</h>",
            result_meta = SearchResult.ResultMeta(user_meta = user, group_chat_meta = ChatMeta(is_member = true)),
            explanation_tags = listOf(ExplanationTag("Colleague", ExplanationTag.TagType.HIGHLIGHT_TAG)),
            extra_infos = listOf(ExtraInfoBlock(segments = listOf(
                ExtraInfoBlockSegment(ExtraInfoBlockSegment.SegmentTextType.TIMESTAMP, "1700000000")))),
            avatar_type = SearchResult.AvatarType.SQUARE,
        )

        // The type arguments pick the target: a client SearchResult goes in and a server
        // SearchResult comes out.
        val server = ProtoConverter.convert<SearchResult, ServerSearchResult>(result)

        assertEquals("r1", server.id)
        assertEquals(ServerSearchEntityType.USER, server.type)
        assertEquals(ServerSearchResult.AvatarType.SQUARE, server.avatar_type)
        // No text was set, so the server text is the empty string rather than null.
        assertEquals("", server.text)
        // Enums are compared by name because the client and server enum types differ.
        assertEquals("HIGHLIGHT_TAG", server.explanation_tags.single().tag_type!!.name)
        assertEquals("TIMESTAMP", server.extra_infos.single().segments!!.single().type!!.name)
        // The user meta wins over the group chat meta that is also set.
        val meta = server.result_meta!!
        assertNull(meta.group_chat_meta)
        val serverUser = meta.user_meta!!
        assertEquals("c1", serverUser.chat_id)
        // is_read_message is not set on the client and comes out false.
        assertEquals(false, serverUser.extra_fields!!.is_read_message)
        // With no denied reason on the client, the server gets UNKNOWN_REASON.
        assertEquals(DeniedReason.UNKNOWN_REASON, serverUser.denied_reason)
        val serverStatus = serverUser.custom_status.single()
        assertEquals("In a meeting", serverStatus.title)
        // The client's TimeFormat.TimeUnit.HOUR maps to the server's TimeUnit.HOUR.
        assertEquals(TimeUnit.HOUR, serverStatus.effective_interval!!.time_format!!.time_unit)
        val tag = serverUser.relation_tag!!.tag_data_items.single()
        // The tag text lands in text_val.default_val.
        assertEquals("External", tag.text_val!!.default_val)
        // The client item sets only a response type, so the request type becomes UNKNOWN_TAG_TYPE.
        assertEquals(RequestTagTypeEnum.UNKNOWN_TAG_TYPE, tag.req_tag_type)
        assertEquals(ResponseTagTypeEnum.EXTERNAL, tag.resp_tag_type)
    }

    @Test
    fun aSectionKeepsItsItemsAndFooterActionButDropsTheHeaderAction() {
        val section = SectionMeta(
            id = "s1",
            header = SectionHeader(title = "Docs", action = Action("https://a"),
                title_modifiers = listOf(Modifier(Modifier.ModifierType.TAG, ModifierMeta(0, 4, "Docs")))),
            footer = SectionFooter(text = "More", action = Action("https://more")),
            items = listOf(SearchResult(id = "d1", type = SearchEntityType.DOC)),
        )
        val result = SearchResult(id = "s", type = SearchEntityType.SECTION,
            result_meta = SearchResult.ResultMeta(section_meta = section))

        val server = ProtoConverter.convert<SearchResult, ServerSearchResult>(result).result_meta!!.section_meta!!

        assertNull(server.header!!.action)
        // The modifier meta (0, 4, "Docs") keeps its length of 4.
        assertEquals(4, server.header!!.title_modifiers!!.single().meta!!.length)
        assertEquals("https://more", server.footer!!.action!!.url)
        // Nested results are converted too, and the DOC item keeps its type.
        assertEquals(ServerSearchEntityType.DOC, server.items!!.single().type)
    }

    @Test
    fun theBoundMarkerBecomesUnknownAndAnUnsupportedMessageGivesNull() {
        assertEquals(ServerSearchEntityType.UNKNOWN,
            ProtoConverter.convert<SearchEntityType, ServerSearchEntityType>(SearchEntityType.MAX))
        // A String has no message mapping, so the nullable target comes back null and nothing is
        // thrown.
        assertNull(ProtoConverter.convert<String, ServerSectionMeta?>("not a message"))
    }
}
