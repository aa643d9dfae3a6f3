/*
 * Declares a contract for reading the signed-in account's state and subscribing to account
 * changes. Eleven read-only properties expose login status, identity and tenant details, and every
 * one is marked deprecated; three methods register listeners for user switch, login end and
 * logout.
 */
package passport.user

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passport.signinsdk_api.entity.LoginInfo
import app.login.result.LoginEndListener
import logout.LogoutListener
import userswitch.UserSwitchListener

interface UserAccountApi {

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val isLogin: Boolean

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val loginInfo: LoginInfo

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val session: String

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val userId: String

    /**
     * Unlike userId and session, which are typed non-null, the foreground user may be null, so
     * callers must handle its absence.
     */
    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val foregroundUser: User?

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val userName: String?

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val tenantId: String

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val tenantName: String

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val isSmallBUser: Boolean

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val isCustomer: Boolean

    @Deprecated("use com.ss.android.lark.passport_user.api.container.ILarkUserListApi instead")
    val isPrimaryHost: Boolean

    /**
     * Each register method takes a nullable listener, and this interface leaves what a null
     * argument does to its implementations.
     */
    fun registerUserSwitchListener(userSwitchListener: UserSwitchListener?)

    fun registerLoginListener(loginListener: LoginEndListener?)

    fun registerLogoutListener(logoutListener: LogoutListener?)
}
