/*
 * Converts protobuf responses and pushes about teams, team chats, feed items and team events into
 * the app's own holder types. Each public function takes one message and keeps no state between
 * calls. Chats are parsed through the chat parser reached from TeamModule's singleton navigator,
 * previews through its feed preview manager, and teams and items through TeamModelParser. Nullable
 * message fields become null members or empty collections. Team events are mapped in a chain:
 * event to ItemGroup2, each template value to ItemSection, each template item to TeamEventEntity.
 */
package teammapper

import chat.feed.ChatHolder
import chat.feed.ChatItemPair
import chat.feed.FeedSnapshot
import chat.feed.GroupPage
import chat.feed.ItemGroup2
import chat.feed.ItemSection
import chat.feed.PreviewList
import chat.feed.TeamChatInfo
import chat.feed.TeamEventEntity
import chat.feed.TeamMaps
import com.bytedance.lark.pb.feed.v1.GetItemsResponse
import com.bytedance.lark.pb.feed.v1.PushTeamItemChats
import com.bytedance.lark.pb.im.v1.BindTeamChatResponse
import com.bytedance.lark.pb.im.v1.CreateTeamChatResponse
import com.bytedance.lark.pb.im.v1.GetTeamsForChatResponse
import com.bytedance.lark.pb.im.v1.PushItems
import com.bytedance.lark.pb.im.v1.UnbindTeamChatResponse
import com.ss.android.lark.chat.entity.Item
import com.ss.android.lark.pb.entities.TeamEvent
import com.ss.android.lark.pb.entities.TeamEventTemplateValue
import com.ss.android.lark.pb.team.PullTeamEventsResponse
import com.ss.android.lark.team.TeamModule
import com.ss.android.lark.team.api.entity.TeamEventEntityType
import com.ss.android.lark.team.entity.PushItemsAction
import com.ss.android.lark.team.parser.TeamModelParser
import pushmodel.PushItemsPayload

object TeamMapper {
    @JvmStatic
    fun parseBindTeamChat(response: BindTeamChatResponse): TeamChatInfo {
        // Team, chat and item are each parsed only when present, so TeamChatInfo may hold null in
        // any of its three positions.
        val team = response.team?.let {
            TeamModelParser.parseTeam(it)
        }
        val chat = response.chat?.let {
            TeamModule.Companion.getInstance().chatNavigator.get().getChatParser().getChat(it)
        }
        val feedItem = response.item?.let {
            TeamModelParser.parseItem2(it)
        }
        return TeamChatInfo(team, chat, feedItem)
    }

    @JvmStatic
    fun parseCreateTeamChat(response: CreateTeamChatResponse): ChatHolder {
        val chat = response.chat?.let {
            TeamModule.Companion.getInstance().chatNavigator.get().getChatParser().getChat(it)
        }
        return ChatHolder(chat)
    }

    @JvmStatic
    fun parseTeamsForChat(response: GetTeamsForChatResponse): TeamMaps {
        // A missing teams map yields an empty map, and the name weights pass through unparsed;
        // nothing checks that their keys match the team keys.
        val teamMap = response.teams?.mapValues { TeamModelParser.parseTeam(it.value) }
        val weightMap = response.teams_name_weight
        return TeamMaps(teamMap ?: mapOf(), weightMap ?: mapOf())
    }

    @JvmStatic
    fun parseUnbindTeamChat(response: UnbindTeamChatResponse): ChatItemPair {
        val chat = response.chat?.let {
            TeamModule.Companion.getInstance().chatNavigator.get().getChatParser().getChat(it)
        }
        val feedItem = response.item?.let {
            TeamModelParser.parseItem2(it)
        }
        return ChatItemPair(chat, feedItem)
    }

    /**
     * Concatenates the items of every result entry, and an entry whose value or items list is null
     * adds nothing. For example, results holding 2 items, null and 3 items give 5 items, in the
     * iteration order of the results map.
     */
    private fun parseItems(response: GetItemsResponse): List<Item> {
        return response.results?.mapNotNull {
            val (itemVal , entity) = it.value to it.value?.items
            if(itemVal != null && entity != null) {
                entity.map { TeamModelParser.parseItem2(it) }
            } else {
                null
            }
        }?.flatten() ?: listOf()
    }

    @JvmStatic
    fun parseItemsWithChats(response: GetItemsResponse): FeedSnapshot {
        val items = parseItems(response)
        // Only chat previews are filled in here, so the teams slot of the snapshot stays empty.
        val chats = response.chats?.values?.toList()?.let {
            TeamModule.Companion.getInstance().feedPreviewManager.get().convertPreviews(it)
        } ?: listOf()
        return FeedSnapshot(items, emptyList(), chats)
    }


    @JvmStatic
    fun parseItemsWithTeams(response: GetItemsResponse): FeedSnapshot {
        val items = parseItems(response)
        // Mirrors parseItemsWithChats: teams are filled in and the chat preview slot stays empty.
        val teams = response.teams?.values?.map { TeamModelParser.parseTeam(it) }?: listOf()
        return FeedSnapshot(items, teams, emptyList())
    }

    @JvmStatic
    fun parsePushItems(pushItems: PushItems): PushItemsPayload {
        // A missing action maps to UNKNOWN; otherwise its numeric value is resolved through
        // fromValue.
        val action = pushItems.action?.let { PushItemsAction.fromValue(it.value) } ?: PushItemsAction.UNKNOWN
        val items = pushItems.items?.map { TeamModelParser.parseItem2(it) } ?: listOf()
        // Entries with a null key or value are dropped before parsing, so parseTeam only receives
        // non-null teams.
        val teams = pushItems.teams?.filter { it.key != null && it.value != null }?.mapValues { TeamModelParser.parseTeam(it.value) } ?: mapOf()
        return PushItemsPayload(action, items, teams)
    }

    @JvmStatic
    fun parsePushTeamItemChats(pushTeamItemChats: PushTeamItemChats): PreviewList {
        // A missing team_chats list yields an empty PreviewList rather than null.
        val teamEntityPreviews = pushTeamItemChats.team_chats?.let {
            TeamModule.Companion.getInstance().feedPreviewManager.get().convertPreviews(it)
        } ?: listOf()
        return PreviewList(teamEntityPreviews)
    }

    private fun parseTeamEvent(teamEvent: TeamEvent): ItemGroup2 {
            // The template key-value map keeps its keys, each value becomes an ItemSection, and
            // the creation time is widened to Long.
            return ItemGroup2(teamEvent.mtemplate,
                teamEvent.mtemplateKv.mapValues { parseTemplateValue(it.value) },
                teamEvent.mcreate_time.toLong(),
            )
    }

    @JvmStatic
    fun parsePullTeamEvents(response: PullTeamEventsResponse): GroupPage {
        val events = response.mevents.map(this::parseTeamEvent)
        // The next offset and has-more flag are passed through unchanged so the caller can request
        // the next page.
        return GroupPage(events, response.mnext_offset, response.mhas_more)
    }

    private fun parseTemplateValue(teamEventTemplateValue: TeamEventTemplateValue): ItemSection {
        val items = teamEventTemplateValue.mitems.map(this::parseTemplateItem)
        // The joiner from the message is stored alongside the parsed items of this section.
        return ItemSection(items, teamEventTemplateValue.mitems_joiner)
    }

    private fun parseTemplateItem(item: TeamEventTemplateValue.Item): TeamEventEntity {
        // The id is widened to Long, and both chat flags are null when the item has no chat info.
        return TeamEventEntity(item.mid.toLong(),
                item.mtext,
               TeamEventEntityType.fromValue(item.mtype.value),
            item.mchat_info?.moperator_in_chat,
            item.mchat_info?.mis_team_open_chat
        )
    }

}
