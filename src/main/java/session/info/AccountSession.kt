/*
 * Declares the account data that a signed-in session exposes: tenant, user, customer flag, feature
 * permissions, user session and access token.
 */
package session.info

import com.bytedance.lark.rustclient.api.RustClient
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.entity.UserSession

/**
 * It extends RustClient and also returns a client from getRustClient.
 */
interface AccountSession : RustClient {
    fun getRustClient(): RustClient
    fun getTenantId(): String
    fun getUser(): User
    fun getUserId(): String
    /**
     * 是否是 customer 租户
     */
    fun isCustomer(): Boolean
    fun getPermissions(): FeaturePermissions
    fun getUserSession(): UserSession
    fun getAccessToken(): String
}
