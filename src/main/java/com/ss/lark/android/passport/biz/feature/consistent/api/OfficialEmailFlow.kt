package com.ss.lark.android.passport.biz.feature.consistent.api

import app.network4.NetworkCallback
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** Joining a team by its code or official email. */
class OfficialEmailFlow(private val payload: MelbeBexPayload) {
    /** Sends [tenantCode]; the server answers the next step. */
    fun verifyTenantCode(
        tenantCode: String?,
        flowType: String?,
        uniContext: UniContext?,
        usePackageDomain: Boolean,
        callback: NetworkCallback<BaseStepData>
    ): NetworkRequest2<BaseStepData> =
        postFlowRequest(
            payload, "/accounts/tenant/code",
            mapOf("tenant_code" to tenantCode, "flow_type" to flowType),
            uniContext, usePackageDomain, callback
        )
}
