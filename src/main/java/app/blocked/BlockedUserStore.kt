/*
 * A process-wide map from document token to a copied user list. Both writes and reads lock the map
 * itself.
 */
package app.blocked

/**
 * The users blocked from a document, per token, as the permission responses listed them (a later
 * list replaces the earlier one).
 */
object BlockedUserStore {
    /** The blocked users of one document. */
    class PermissionInfo(val blockedUsers: List<String>)

    private val blocked = HashMap<String, List<String>>()

    fun putBlockedUsers(token: String, users: List<String>) {
        synchronized(blocked) { blocked[token] = ArrayList(users) }
    }

    /** The document's blocked users; [userId] narrows them to that user when given. */
    fun getPermissionInfo(token: String?, userId: String?): PermissionInfo {
        val users = synchronized(blocked) { blocked[token.orEmpty()].orEmpty() }
        // Example: stored [a, b, a] with userId a gives [a, a]; with a null userId it gives all
        // three.
        return PermissionInfo(if (userId == null) users else users.filter { it == userId })
    }
}
