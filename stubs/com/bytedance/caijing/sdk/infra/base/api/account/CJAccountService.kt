// Stand-in for the payment infrastructure's account service (com.bytedance.caijing.sdk.infra): the
// users a payment may switch between. HostCJAccountService, registered at the start, lists the
// host's signed-in user (none when no one is signed in).
package com.bytedance.caijing.sdk.infra.base.api.account

import com.bytedance.caijing.sdk.infra.base.env.CJEnv

interface CJAccountService {
    fun allUidList(): List<String>
}

class HostCJAccountService : CJAccountService {
    override fun allUidList(): List<String> = listOfNotNull(CJEnv.getHostUserId2().takeIf { it.isNotEmpty() })
}
