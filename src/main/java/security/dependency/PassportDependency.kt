/*
 * Exposes the account user list, with users typed by the passport sign-in SDK.
 */
package security.dependency

import com.ss.android.lark.passport.signinsdk_api.account.User

interface PassportDependency {

    fun getUsers(): List<User>
}
