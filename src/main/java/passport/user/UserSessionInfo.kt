package passport.user

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passport.signinsdk_api.entity.LoginInfo

/**
 * Session data for one user; user and loginInfo may be null while the ids are non-null strings.
 */
interface UserSessionInfo {

    /**
     * 获取当前用户
     * @return [User]
     */
    val user: User?

    /**
     * 获取登录设备 id
     * @return String
     */
    val loginDeviceId: String

    /**
     * 获取当前账号租户id
     * @return String
     */
    val tenantId: String

    /**
     * 获取当前用户的全局会话id
     * @return String
     */
    val session: String

    /**
     * 获取用户登录信息
     */
    val loginInfo: LoginInfo?

    /**
     * 设置用户对象
     *
     * @param user 用户对象
     */
    fun setUser(user: User?)
}
