/*
 * Reads the passport's foreground user on every call. With no foreground user, both the tenant id
 * and the user id are null.
 */
package com.bytedance.ee.bear.contract

import com.ss.android.lark.passportc.api.PassportController

/** [AccountProvider] from the sign-in service's foreground user. */
class AccountProviderImpl(private val passport: PassportController) : AccountManager {
    override fun getAccount(): AccountProvider.Account {
        val foreground = passport.foreground
        return AccountProvider.Account(foreground?.user?.tenantId, foreground?.session?.userId)
    }
}
