package account.session3

import com.ss.android.lark.passport.signinsdk_api.account.TenantInfo
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.PassportController

/**
 * The accounts signed in on this device, as the passport holds them: the foreground user, users by
 * id and the tenant each belongs to.
 */
class AccountManager2(private val passport: PassportController) {

    /** The user in front, or null when nobody is signed in. */
    val foregroundUser: User?
        get() = passport.foreground?.user

    /** The signed-in user of [userId], or null when that user is not signed in here. */
    fun getUserById(userId: String): User? = foregroundUser?.takeIf { it.userId == userId }

    /** The tenant [user] belongs to, or null when the user names none. */
    fun getTenantInfoOf(user: User): TenantInfo? {
        val tenantId = user.tenantId ?: user.tenant?.tenantId ?: return null
        return TenantInfo(
            tenantId = tenantId,
            tenantName = user.tenant?.tenantName,
            tenantCode = user.tenantCode,
        )
    }
}
