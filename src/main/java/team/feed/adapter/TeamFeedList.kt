/*
 * Builds the team feed list: one adapter in which each row's class picks the binder registered for
 * it, and four sample rows in feed order (the team, its chat, the hidden-groups row and the
 * create-team row). Every callback only shows a toast naming what was tapped. The create-team and
 * intro delegates share one create listener.
 */
package team.feed.adapter

import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.team.entity.Team
import event.payload.AtInfo
import event.payload.CreateTeamItem
import event.payload.FeedItemState
import event.payload.ListPayload
import event.payload.TargetPayload
import event.payload.TeamChatTarget
import event.payload.TeamIntroItem
import event.payload.TeamItemPayload
import event.payload.TeamPlaceholderItem
import ui.adapter2.MultiTypeAdapter

/**
 * The team feed's list as the launcher opens it: the item binders of this package in one adapter,
 * sharing one id cache, over a team with two chats (one hidden behind the hidden-groups row).
 */
object TeamFeedList {

    fun adapter(context: Context): MultiTypeAdapter {
        // Passed to the three binders that take a cache; each adapter() call makes a new one.
        val ids = SequentialIdCache()
        val say = { text: String -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        val create = object : CreateTeamListener { override fun onCreateTeam() = say("Create team") }
        return MultiTypeAdapter.Builder()
            .register(TeamItemPayload::class, TeamItemAdapter(object : TeamItemListener {
                override fun onTeamClick(id: Long) = say("Team $id")
                override fun onTeamAction(id: Long) = say("Team $id actions")
            }, ids))
            .register(TargetPayload::class, TeamChatItemAdapter(object : ChatItemActionCallback {
                override fun onChatClick(teamId: Long, chatId: String) = say("Chat $chatId")
                // isPrimary picks the menu's word: true gives "Show chat-1", false gives "Hide
                // chat-1".
                override fun onMenuAction(teamId: Long, chatId: String, isPrimary: Boolean) = say(if (isPrimary) "Show $chatId" else "Hide $chatId")
            }, ids))
            .register(ListPayload::class, HiddenGroupsItemAdapter(object : HiddenGroupsCallback {
                override fun onHiddenGroupsClick(timestamp: Long) = say("Hidden groups")
            }, ids))
            .register(CreateTeamItem::class, CreateTeamItemDelegate(create))
            .register(TeamIntroItem::class, TeamIntroItemDelegate(create))
            .register(TeamPlaceholderItem::class, TeamPlaceholderItemDelegate())
            .build()
    }

    /**
     * Returns a new list on each call; the chat row and the hidden-groups row both carry 7, the
     * number given as the team's third argument, and the hidden row counts one chat.
     */
    fun rows(): MutableList<Any> = mutableListOf(
        TeamItemPayload(Team(1, null, 7, "Design", "team-avatar"), collapse = false, rotated = true, badgeHide = false, badgeDot = 2),
        TargetPayload(TeamChatTarget(7, "chat-1", "Design weekly", "chat-avatar", FeedItemState(false), isMember = true,
            isRemind = false, isDone = false, badgeCount = 3, atInfo = AtInfo(1, "user-2", "avatar-2")), flag = false),
        ListPayload(timestamp = 7, flag = false, count = 1),
        CreateTeamItem(),
    )

    fun view(context: Context): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // The adapter is built and filled in one step, so each view gets its own adapter, id cache
        // and rows.
        adapter = adapter(context).also { it.submitList(rows()) }
    }
}
