/*
 * Answers UserLookup queries as a singleton by passing each user id straight to the injected
 * AccountManager2 and returning its result, null included.
 */
package user.session

import account.session3.AccountManager2
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.internal.UserLookup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserProviderImpl @Inject constructor(
    private val repository: AccountManager2
) : UserLookup {
    override fun getUserById(userId: String): User? {
        return repository.getUserById(userId)
    }
}
