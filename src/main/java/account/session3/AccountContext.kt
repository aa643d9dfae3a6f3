package account.session3

import app.login.env.EnvironmentParams
import com.ss.android.lark.passport.signinsdk_api.account.TenantInfo
import com.ss.android.lark.passport.signinsdk_api.account.User

/** One signed-in user's session: the user, the tenant it belongs to and the environment it runs in. */
interface AccountContext {
    fun getSession(): EnvironmentParams

    fun getTenantInfo(): TenantInfo?

    fun getUser(): User
}
