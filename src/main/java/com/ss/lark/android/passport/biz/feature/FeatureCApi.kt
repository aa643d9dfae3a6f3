package com.ss.lark.android.passport.biz.feature

import app.network4.NetworkCallback
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import com.ss.lark.android.passport.biz.feature.consistent.api.postFlowRequest

/** The requests of the account-access steps. */
object FeatureCApi {
    /** Sends an access application ([applyMap]: the approval form); the server answers the next step. */
    @JvmStatic
    fun applyRequestAccess(
        uniContext: UniContext?,
        applyMap: MutableMap<String, Any?>,
        callback: NetworkCallback<BaseStepData?>
    ): NetworkRequest2<BaseStepData?> =
        postFlowRequest(MelbeBexPayload(null, null), "/accounts/access/apply", applyMap, uniContext, false, callback)
}
