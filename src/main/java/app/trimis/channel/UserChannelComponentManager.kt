/*
 * Holds per-user channel components in a map keyed by session. initializeAll fills a user's entry,
 * getComponent reads it and deleteAll removes it, so a user has no components before initializeAll
 * or after deleteAll.
 */
package app.trimis.channel

import com.ss.android.lark.passportc.entity.UserSession
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import trimis.channels.ChannelProvider

/**
 * Keeps each signed-in user's component of every configured channel: made for all channels when
 * the user comes online, dropped when the user goes offline. [createComponent] makes a user's
 * component of one channel (null for a channel that has none for users).
 */
class UserChannelComponentManager @Inject constructor(
    private val channelProvider: ChannelProvider,
    private val createComponent: (UserSession, String) -> Any?
) : UserChannelComponentProvider {
    /**
     * Each value is a whole map built before it is stored, so a reader never sees a half-filled
     * one. The concurrent map lets sessions be added, read and dropped from different threads.
     */
    private val components = ConcurrentHashMap<UserSession, Map<String, Any>>()

    /** Makes the user's component of each channel, replacing any the user had. */
    fun initializeAll(session: UserSession) {
        val made = LinkedHashMap<String, Any>()
        for (channel in channelProvider.getChannels()) {
            // Channels whose factory gives null are left out, so getComponent returns null for
            // them.
            createComponent(session, channel)?.let { made[channel] = it }
        }
        // The user's earlier map, if any, is replaced whole in one put.
        components[session] = made
    }

    /** Drops all of the user's components and gives those dropped. */
    fun deleteAll(session: UserSession): List<Any> = components.remove(session)?.values?.toList() ?: emptyList()

    override fun getComponent(session: UserSession, channel: String): Any? = components[session]?.get(channel)
}
