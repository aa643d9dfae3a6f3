/*
 * Assigns sequential ids, starting at 100, to team, chat, team-chat pair and generic keys. Each
 * kind has its own map, but all kinds share one counter, so two different keys in one cache get
 * different ids.
 */
package team.feed.adapter

import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap

class SequentialIdCache {

    companion object {
        private const val BEGIN_SEQ_ID = 100L
    }

    private val idsByKey: LongSparseArray<Long> = LongSparseArray()
    private val teamIds: LongSparseArray<Long> = LongSparseArray()
    private val chatIds: LongSparseArray<Long> = LongSparseArray()
    private val teamChatIds: SimpleArrayMap<TeamChatKey, Long> = SimpleArrayMap()

    private var nextId = BEGIN_SEQ_ID

    private fun allocateId(): Long = nextId++

    fun getTeamChatId(teamId: Long, chatId: String): Long {
        val key = TeamChatKey(teamId, chatId)
        // On a fresh cache, the first call for (5, "a") returns 100 and stores it, a repeat
        // returns 100 again, and a new pair gets 101.
        return teamChatIds.get(key) ?: allocateId().also { teamChatIds.put(key, it) }
    }

    fun getChatId(chatId: Long): Long =
        chatIds.get(chatId) ?: allocateId().also { chatIds.put(chatId, it) }

    fun getTeamId(teamId: Long): Long =
        teamIds.get(teamId) ?: allocateId().also { teamIds.put(teamId, it) }

    fun getIdByKey(key: Long): Long =
        idsByKey.get(key) ?: allocateId().also { idsByKey.put(key, it) }

    private data class TeamChatKey(val teamId: Long, val chatId: String)
}
