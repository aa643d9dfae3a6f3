package taskflow

import com.ss.android.lark.passport.signinsdk_api.account.User

/**
 * What a task flow hands each task it runs: the user the flow runs for (null for none) and, when
 * the flow knows it, that user's account (with the session it holds).
 */
open class ExecuteContext(val userId: String? = null, private val user: User? = null) {
    /** The flow's user: the account given, else one that only carries [userId]. */
    fun userContext(): UserContext = UserContext(user ?: User().also { it.userId = userId })
}
