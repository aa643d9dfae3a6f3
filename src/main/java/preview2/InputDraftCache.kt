/*
 * Keeps input draft snapshots and separate save timestamps in process-wide concurrent maps under
 * keys built from a prefix and a random UUID. Each draft expires 30 minutes after it was stored.
 * Expired entries are purged in bulk on every save, touch and discard, and one at a time when a
 * stale draft is read. Drafts are copied when stored and again when read, down to each
 * attachment's extra map, so callers never share those maps with the cache. The timestamps from
 * touch and discard live apart from the drafts and share only the same time-to-live.
 */
package preview2

import com.valreria.platform.model.preview.AttachmentSnapshot
import com.valreria.platform.model.preview.InputDraftSnapshot
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object InputDraftCache {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private const val DRAFT_TTL_MS = 30 * 60 * 1000L

    private val drafts = ConcurrentHashMap<String, StoredEntry<InputDraftSnapshot>>()
    /**
     * Last touch time per key. An entry counts as stale once more than the TTL has passed since
     * its last touch.
     */
    private val savedTimes = ConcurrentHashMap<String, Long>()

    fun createKey(prefix: String): String = "${prefix}-${UUID.randomUUID()}"

    fun saveNew(snapshot: InputDraftSnapshot): String {
        val key = createKey("input")
        return putDraft(key, snapshot)
    }

    fun getDraft(key: String?): InputDraftSnapshot? {
        return getIfFresh(drafts, key)?.let { snapshot ->
            snapshot.copy(attachments = snapshot.attachments.copyAttachments())
        }
    }

    fun removeDraft(key: String?) {
        if (key == null) return
        drafts.remove(key)
    }

    fun touch(key: String?) {
        if (key.isNullOrBlank()) return
        evictExpired()
        savedTimes[key] = System.currentTimeMillis()
    }

    fun discard(key: String?): Boolean {
        if (key.isNullOrBlank()) return false
        evictExpired()
        return savedTimes.remove(key) != null
    }

    /**
     * The two-argument remove deletes the key only while it still maps to this exact stale entry,
     * so a fresh value put concurrently survives.
     */
    private fun <T> getIfFresh(map: ConcurrentHashMap<String, StoredEntry<T>>, key: String?): T? {
        key ?: return null
        val stored = map[key] ?: return null
        val now = System.currentTimeMillis()
        if (stored.isExpired(DRAFT_TTL_MS, now)) {
            map.remove(key, stored)
            return null
        }
        return stored.value
    }

    fun putDraft(key: String, snapshot: InputDraftSnapshot): String {
        evictExpired()
        // A new StoredEntry takes the current time as createdAt, so saving again under the same
        // key restarts its 30 minutes.
        drafts[key] = StoredEntry(value = snapshot.copy(attachments = snapshot.attachments.copyAttachments()))
        return key
    }

    /**
     * The comparison is strict: an entry created at 0 survives at now = 1,800,000 and is removed
     * at 1,800,001.
     */
    fun evictExpired(ttlMs: Long = DRAFT_TTL_MS, nowMs: Long = System.currentTimeMillis()) {
        drafts.entries.removeAll { entry -> entry.value.isExpired(ttlMs, nowMs) }
        savedTimes.entries.removeAll { entry -> nowMs - entry.value > ttlMs }
    }

    /**
     * toMap gives each attachment its own extra map, so later changes to the caller's map do not
     * reach the cache.
     */
    private fun List<AttachmentSnapshot>.copyAttachments(): List<AttachmentSnapshot> {
        return map { att ->
            val extraCopy = att.extra.toMap()
            att.copy(extra = extraCopy)
        }
    }

    private data class StoredEntry<T>(
        val value: T,
        val createdAt: Long = System.currentTimeMillis()
    ) {
        fun isExpired(ttlMs: Long, nowMs: Long): Boolean {
            return nowMs - createdAt > ttlMs
        }
    }

}
