package com.ss.lark.android.passport.biz.feature.consistent.api

import app.network4.NetworkCallback
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** The identity checks of a passport flow. */
class AuthVerifyApi(private val payload: MelbeBexPayload) {
    /** Asks the server whether the user's text message has arrived; it answers the next step. */
    fun verifyMo(
        flowType: String?,
        uniContext: UniContext?,
        usePackageDomain: Boolean,
        callback: NetworkCallback<BaseStepData>
    ): NetworkRequest2<BaseStepData> =
        postFlowRequest(payload, "/accounts/verify/mo", mapOf("flow_type" to flowType), uniContext, usePackageDomain, callback)

    /** Sends the code that the user was sent for this step; the server answers the next step. */
    fun verifyCode(
        flowType: String?,
        code: String,
        uniContext: UniContext?,
        usePackageDomain: Boolean,
        callback: NetworkCallback<BaseStepData>
    ): NetworkRequest2<BaseStepData> =
        postFlowRequest(payload, "/accounts/verify/code", mapOf("flow_type" to flowType, "code" to code), uniContext, usePackageDomain, callback)
}
