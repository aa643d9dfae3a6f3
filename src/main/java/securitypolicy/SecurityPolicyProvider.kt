/*
 * Uses one facade object as the gateway for every call; initialize passes the context on to that
 * gateway's init.
 */
package securitypolicy

import android.content.Context
import com.ss.android.lark.conditional.access.auth.v2.SecurityPolicyAuthFacade

/**
 * Gives access to the security policy gateway.
 */
object SecurityPolicyProvider {
    fun getGateway(): SecurityPolicyGateway {
        return SecurityPolicyAuthFacade
    }

    fun initialize(context: Context) {
        getGateway().init(context)
    }
}
