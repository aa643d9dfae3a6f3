/*
 * Holds one random UUID string as the shared search id. currentSession creates it on first read,
 * and startSession replaces it for the searches that follow.
 */
package searchsession

import java.util.UUID

/**
 * The search session that the result pages share: one id for the searches a user makes in a row,
 * so that the server can join their pages; a new one starts with [startSession].
 */
object SearchSessionHolder {
    @Volatile
    private var session: String? = null

    @JvmStatic
    fun currentSession(): String = session ?: startSession()

    /**
     * Stores the new id before returning it, so the next currentSession call returns the same
     * value.
     */
    @JvmStatic
    fun startSession(): String = UUID.randomUUID().toString().also { session = it }
}
