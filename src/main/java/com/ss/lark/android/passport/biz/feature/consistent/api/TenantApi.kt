package com.ss.lark.android.passport.biz.feature.consistent.api

import app.network4.NetworkCallback
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** The tenant (organisation) requests of a sign-in flow. */
class TenantApi(private val payload: MelbeBexPayload?) {
    /** Sends the user's name and region for the tenant; [nextStep] says which step the user chose next. */
    fun submitTenantInformation(
        nextStep: Int,
        userName: String?,
        countryCode: String?,
        source: String?,
        flowType: String?,
        uniContext: UniContext?,
        usePackageDomain: Boolean,
        callback: NetworkCallback<BaseStepData>
    ): NetworkRequest2<BaseStepData> =
        postFlowRequest(
            payload ?: MelbeBexPayload(null, null), "/accounts/user/info",
            mapOf(
                "name" to userName, "country_code" to countryCode, "source" to source,
                "flow_type" to flowType, "next_step" to nextStep
            ),
            uniContext, usePackageDomain, callback
        )
}
