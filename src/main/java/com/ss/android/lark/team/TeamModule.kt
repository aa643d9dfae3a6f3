/*
 * Hands out Provider wrappers that resolve from Koin each time get() is called. Nothing is looked
 * up when the singleton is created, and registrations made later are picked up. The chat parser is
 * not held here; callers reach it through the chat navigator. Both feed providers resolve the same
 * type and differ only in what happens when none is registered.
 */
package com.ss.android.lark.team

import android.content.Context
import chat2.FeedPreviewManager
import com.ss.android.lark.chat.entity.chat.Chat
import javax.inject.Provider
import org.koin.java.KoinJavaComponent

/**
 * The team module's entry: what it takes from the rest of the program, each looked up among the
 * services registered at the start (Koin) when it is asked for: the feed's previews and badges,
 * the chat module's parser and navigation, and the profile page.
 */
class TeamModule private constructor() {

    /** The feed's badges; null when no feed is registered. */
    val feedService: Provider<FeedPreviewManager?> =
        Provider { KoinJavaComponent.getOrNull(FeedPreviewManager::class.java) }

    /**
     * Unlike feedService, this fails through Koin's get when no FeedPreviewManager is registered.
     */
    val feedPreviewManager: Provider<FeedPreviewManager> =
        Provider { KoinJavaComponent.get(FeedPreviewManager::class.java) }

    /**
     * Fails in the same way when nothing is registered, so call get() only where the chat module
     * provides one.
     */
    val chatNavigator: Provider<ChatNavigator> = Provider { KoinJavaComponent.get(ChatNavigator::class.java) }

    /**
     * Resolved on each get(), like the others, and fails when no navigator is registered.
     */
    val userProfileNavigator: Provider<UserProfileNavigator> =
        Provider { KoinJavaComponent.get(UserProfileNavigator::class.java) }

    /** Reads the server's chats into the chat module's [Chat]. */
    interface ChatParser {
        /** The [Chat] of [chat], the server's chat message. */
        fun getChat(chat: Any): Chat
    }

    /** The chat module's pages as the team module opens them. */
    interface ChatNavigator {
        /**
         * Returns the parser through which the module reads server chats.
         */
        fun getChatParser(): ChatParser

        /** Opens the chat [chatId] of a team, titled [chatName]. */
        fun openTeamChat(context: Context, chatId: Long, chatName: String)
    }

    /** The profile page of a user or team. */
    interface UserProfileNavigator {
        /** Opens the profile of [id]; [extras] are the page's arguments, if any. */
        fun openUserProfile(context: Context, id: String, extras: Map<String, Any?>?)
    }

    /**
     * The single instance, created eagerly; the private constructor keeps other instances from
     * being made.
     */
    companion object {
        private val instance = TeamModule()

        @JvmStatic
        fun getInstance(): TeamModule = instance
    }
}
