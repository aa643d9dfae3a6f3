/*
 * Checks how TeamMapper turns protobuf responses and pushes into team entities. Absent parts
 * become null or empty collections, and null entries inside lists and maps are dropped. A missing
 * push action becomes UNKNOWN. Team event templates keep their joiner, entity types and paging.
 */
package teammapper

import com.bytedance.lark.pb.basic.v1.Item
import com.bytedance.lark.pb.basic.v1.Team
import com.bytedance.lark.pb.feed.v1.GetItemsResponse
import com.bytedance.lark.pb.feed.v1.PushTeamItemChats
import com.bytedance.lark.pb.im.v1.BindTeamChatResponse
import com.bytedance.lark.pb.im.v1.GetTeamsForChatResponse
import com.bytedance.lark.pb.im.v1.PushItems
import com.ss.android.lark.pb.entities.TeamEvent
import com.ss.android.lark.pb.entities.TeamEventTemplateValue
import com.ss.android.lark.pb.team.PullTeamEventsResponse
import com.ss.android.lark.team.api.entity.TeamEventEntityType
import com.ss.android.lark.team.entity.PushItemsAction
import com.ss.android.lark.team.entity.TeamRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamMapperTest {
    /**
     * A team with id 7 and version 3, whose user entity holds the raw roles 1 and 9.
     */
    private val team = Team(7L, "Design", "key", 3L, Team.UserEntity(listOf(1, 9), 2L))
    private val item = Item(11L, 7L, 70L, true)

    @Test
    fun bindingReadsTheTeamAndItemAndLeavesAbsentPartsNull() {
        val info = TeamMapper.parseBindTeamChat(BindTeamChatResponse(team, null, item))
        assertEquals(listOf(7L, 3L), listOf(info.team!!.id, info.team!!.version))
        // Of the two raw roles, only OWNER is kept.
        assertEquals(listOf(TeamRole.OWNER), info.team!!.teamUserEntity!!.userRoles)
        // The item maps to id 11, parent 7 and entity 70, and its last field, true, becomes
        // isHidden.
        assertEquals(listOf(11L, 7L, 70L), listOf(info.item!!.id, info.item!!.parentId, info.item!!.entityId))
        assertTrue(info.item!!.isHidden)
        assertNull(info.chat)

        // A response with both fields null yields empty teams and name weights, not nulls.
        val empty = TeamMapper.parseTeamsForChat(GetTeamsForChatResponse(null, null))
        assertTrue(empty.teams.isEmpty() && empty.nameWeights.isEmpty())
    }

    @Test
    fun feedPagesDropEmptyResultsAndTakeChatsThroughTheFeedPreviews() {
        val response = GetItemsResponse(
            mapOf(1L to GetItemsResponse.Result(listOf(item)), 2L to GetItemsResponse.Result(null)),
            mapOf("a" to "chat preview", "b" to null),
            mapOf(7L to team),
        )
        val withChats = TeamMapper.parseItemsWithChats(response)
        assertEquals(listOf(11L), withChats.items.map { it.id })
        assertEquals(listOf("chat preview"), withChats.chats)
        // parseItemsWithChats ignores the teams map and parseItemsWithTeams ignores the previews,
        // though both read the same response.
        assertTrue(withChats.teams.isEmpty())
        val withTeams = TeamMapper.parseItemsWithTeams(response)
        assertEquals(listOf("Design"), withTeams.teams.map { it.name })
        assertTrue(withTeams.chats.isEmpty())
        assertEquals(listOf("pushed"), TeamMapper.parsePushTeamItemChats(PushTeamItemChats(listOf("pushed"))).previews)
    }

    @Test
    fun pushedItemsWithoutActionAreUnknownAndNullTeamsAreDropped() {
        // The null action maps to UNKNOWN, and the null team under key 8 is dropped, leaving key
        // 7.
        val pushed = TeamMapper.parsePushItems(PushItems(null, listOf(item), hashMapOf(7L to team, 8L to null)))
        assertEquals(PushItemsAction.UNKNOWN, pushed.action)
        assertEquals(setOf(7L), pushed.teamsById.keys)
        // A DELETE action still maps through when items and teams are null.
        assertEquals(PushItemsAction.DELETE, TeamMapper.parsePushItems(PushItems(PushItems.Action.DELETE, null, null)).action)
    }

    @Test
    fun teamEventsKeepTheirTemplatePagingAndEntities() {
        // The chat value carries a ChatInfo whose first flag becomes operatorInChat. The user
        // value has none, so its operatorInChat is null.
        val chat = TeamEventTemplateValue.Item(5L, "General", TeamEventTemplateValue.Type.CHAT, TeamEventTemplateValue.ChatInfo(true, false))
        val user = TeamEventTemplateValue.Item(6L, "Ann", TeamEventTemplateValue.Type.USER, null)
        val event = TeamEvent("{user} added {chat}", mapOf("chat" to TeamEventTemplateValue(listOf(chat, user), ", ")), 100L)
        val page = TeamMapper.parsePullTeamEvents(PullTeamEventsResponse(listOf(event), 20L, true))
        // Next offset 20 and hasMore true are taken from the response.
        assertEquals(listOf(20L, true), listOf(page.nextOffset, page.hasMore))
        val value = page.events.single().values.getValue("chat")
        assertEquals(", ", value.joiner)
        assertEquals(listOf(TeamEventEntityType.CHAT, TeamEventEntityType.USER), value.items.map { it.type })
        assertEquals(listOf(true, null), value.items.map { it.operatorInChat })
        assertEquals(100L, page.events.single().createTime)
    }
}
