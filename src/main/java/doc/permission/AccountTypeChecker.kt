package doc.permission

import com.bytedance.ee.bear.contract.AccountProvider

/** Tells apart the kinds of signed-in account that sharing treats differently. */
object AccountTypeChecker {
    /** The tenant id a consumer (personal) account is in. */
    const val CONSUMER_TENANT_ID = "0"

    /** True with nobody signed in, or with a personal account (no tenant, or the consumer tenant). */
    @JvmStatic
    fun isConsumerOrNullAccount(account: AccountProvider.Account?): Boolean {
        if (account == null || account.uid.isNullOrEmpty()) return true
        return account.tenantId.isNullOrEmpty() || account.tenantId == CONSUMER_TENANT_ID
    }
}
