/*
 * Converts a possibly null User into a new LoginInfo and returns null for a null user. Session,
 * id, avatar and tenant fields are copied across unchanged. The user and tenant names come from
 * UserNames, which picks the name for the app's current locale or an empty string. A user without
 * a tenant leaves tenant id and tenant name null.
 */
package passport.account

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passport.signinsdk_api.entity.LoginInfo
import passport.account.UserNames.getTenantDisplayName
import passport.account.UserNames.getUserDisplayName

object LoginInfoMapper {

    @JvmStatic
    fun User?.toLoginInfo(): LoginInfo? {
        if (this == null) return null
        val loginInfo = LoginInfo()
        loginInfo.setSession(this.getSession())
        loginInfo.setSessionUuid(this.getSessionUuid())
        loginInfo.setSessionInfoMap(this.getSessionWithDomainMap())
        loginInfo.setUserId(this.userId)
        loginInfo.setUserName(this.getUserDisplayName())
        loginInfo.setUserNameEn(this.getUserNameEn())
        loginInfo.setAvatarUrl(this.avatarUrl)
        loginInfo.setAvatarKey(this.avatarKey)
        loginInfo.setTenantId(this.tenant?.tenantId)
        loginInfo.setTenantName(this.tenant?.getTenantDisplayName())
        loginInfo.setTenantIconUrl(this.getTenantIconUrl())
        loginInfo.setTenantCode(this.getTenantCode())
        loginInfo.setIdpType(this.getIdpType())
        return loginInfo
    }

}
