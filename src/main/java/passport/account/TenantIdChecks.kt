/*
 * Extension checks that compare a user's tenant id with two PassportConstants values; a user
 * without a tenant matches neither.
 */
package passport.account

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passport.signinsdk_api.contants.PassportConstants

object TenantIdChecks {
    @JvmStatic
    fun User.isFirstTenantType(): Boolean =
        this.tenant?.tenantId == PassportConstants.ZERO_VALUE

    @JvmStatic
    fun User.isSecondTenantType(): Boolean =
        this.tenant?.tenantId == PassportConstants.ONE_VALUE
}
