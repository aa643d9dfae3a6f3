/*
 * Holds the inputs of one logout request. At construction it stamps its creation time and builds a
 * mutable analytics map from the type values and the reason.
 */
package passport.logout

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.feature.listener.logout.LogoutReason
import logout.LogoutScene

public data class LogoutParams(
    public val users: List<User>,
    public val userIds: List<String>,
    public val retainedUserIds: List<String>,
    public val quitAll: Boolean,
    public val force: Boolean,
    public val scene: LogoutScene,
    public val reason: LogoutReason,
    public val logoutType: Int?,
    private val logoutUserType: String,
    public val context: UniContext = UniContext.newInstance("logout", true)
) {
    /**
     * Wall-clock milliseconds at the moment this request object was built; it is fixed once per
     * instance.
     */
    public val createTime = System.currentTimeMillis()

    /**
     * A null logoutType becomes the string "null" here, and multi_user and tasked_logout_fg have
     * the same value in every instance.
     */
    public val logParams: MutableMap<String, Any> = mutableMapOf(
        "logout_user_type" to logoutUserType,
        "logout_type" to logoutType.toString(),
        "logout_reason" to reason.name,
        "multi_user" to true,
        "tasked_logout_fg" to "1"
    )

    /**
     * The listed IDs are read from users, not from userIds.
     */
    override fun toString(): String {
        return "isQuitAll: $quitAll, " +
                "logoutUserIdList= ${users.map { it.userId }.joinToString(", ", "[", "]")}, " +
                "isForce: $force, " +
                "logoutScene: $scene, " +
                "logoutReason: ${reason.name}"
    }
}
