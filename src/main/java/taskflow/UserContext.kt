/*
 * Wraps one account for a task flow.
 */
package taskflow

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.entity.UserSession

/** The user a task flow runs for: the account and the session it signed in with. */
class UserContext(private val user: User) {
    fun currentUser(): User = user

    /**
     * A null id or a null session becomes an empty string in the session built.
     */
    fun userSession(): UserSession = UserSession(user.userId.orEmpty(), user.session.orEmpty())
}
