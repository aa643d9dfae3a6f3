/*
 * Serves the account context of one user, whose id is injected into a user-scoped instance: the
 * user record, its tenant info and its environment parameters. Every query goes through getUser,
 * which reads AccountManager2 and substitutes a placeholder user when none is found. getSession
 * builds parameters from the user's unit, taking brand and geo from the user when present and
 * deriving them from the unit otherwise.
 */
package user.session

import account.session3.AccountContext
import account.session3.AccountManager2
import app.login.env.EnvironmentParams
import app.login.env.EnvironmentProvider
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.signinsdk_api.account.TenantInfo
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.dwarf.UserScope
import javax.inject.Inject

@UserScope
class UserSessionManager @Inject constructor(
    private val userId: String,
    private val userRepository: AccountManager2,
    private val environmentProvider: EnvironmentProvider,
    private val geoResolver: passport.env.EnvironmentProvider
) : AccountContext {
    companion object {
        /**
         * Maps each known unit to a brand name. An unknown unit is logged and returned unchanged
         * as the brand, so "xyz" yields "xyz".
         */
        private fun convertUnitToBrand(tag: String, unit: String): String {
            return when (unit) {
                "boecn", "eu_nc" -> "feishu"
                "boeva", "eu_ea", "larkjpaws", "larksgaws" -> "lark"
                else -> unit.also { PassportLog.error(tag, "Can't convertUnitToBrand, Unknown unit $unit.") }
            }
        }
    }

    override fun getSession(): EnvironmentParams {
        val user = getUser()

        val unit = user.userUnit
        if (unit.isNullOrBlank()) {
            PassportLog.error(
                UserSessionManager::class.simpleName.orEmpty(),
                user.userId.orEmpty() + " hasn't unit (unit is null or blank)."
            )
            // Without a unit, the provider's shared parameters are returned whole instead of
            // per-user ones.
            return environmentProvider.getParams()
        }

        val environment = environmentProvider.getParams().environment
        // Brand prefers the tenant's brand and geo prefers the user's own geo; each falls back to
        // a value derived from the unit.
        val brand = user.tenant?.tenantBrand
            ?: convertUnitToBrand(UserSessionManager::class.simpleName.orEmpty(), unit!!)
        val geo = user.userGeo ?: geoResolver.mapRegion(unit)
        return EnvironmentParams(brand, unit, geo, environment)
    }

    override fun getTenantInfo(): TenantInfo? {
        return userRepository.getTenantInfoOf(getUser())
    }

    override fun getUser(): User {
        // A missing user yields a new User whose userId is "absent_user", so getTenantInfo and
        // getSession still receive a non-null user.
        return userRepository.getUserById(userId) ?: User().also {
            it.userId = "absent_user"
        }
    }
}
