package resolver

import com.ss.android.vc.usercomponent.ForegroundUser
import java.util.concurrent.ConcurrentHashMap

/**
 * Answers the whiteboard engine's parameter queries (a key for a participant, on a page). Values
 * are put by the meeting per user and participant; a value put for a page wins over the one put
 * for every page (page -1). Unknown keys answer "".
 */
class NameResolver {

    fun put(userId: String, partId: String, key: String, value: String, page: Int = ALL_PAGES) {
        values[keyOf(userId, partId, key, page)] = value
    }

    fun resolve(user: ForegroundUser, partId: String, key: String, page: Int): String {
        val userId = user.getUserId()
        return values[keyOf(userId, partId, key, page)]
            ?: values[keyOf(userId, partId, key, ALL_PAGES)]
            ?: ""
    }

    private fun keyOf(userId: String, partId: String, key: String, page: Int) = "$userId/$partId/$key/$page"

    companion object {
        const val ALL_PAGES = -1
        private val values = ConcurrentHashMap<String, String>()
    }
}
