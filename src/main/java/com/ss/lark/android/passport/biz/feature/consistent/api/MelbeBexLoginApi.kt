/*
 * Posts the credential login through postFlowRequest, using the payload given at construction. The
 * server's answer reaches the callback as the next step's data.
 */
package com.ss.lark.android.passport.biz.feature.consistent.api

import app.network4.NetworkCallback
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** Signing in with a credential (a phone number or email). */
class MelbeBexLoginApi(private val payload: MelbeBexPayload) {
    /**
     * Always sent without the package domain. A null flow type or a null credential is put in the
     * map as null, and both type numbers are sent as given.
     */
    fun loginWithCredential(
        flowType: String?,
        credential: String?,
        credentialType: Int,
        codeType: Int,
        uniContext: UniContext?,
        callback: NetworkCallback<BaseStepData>
    ): NetworkRequest2<BaseStepData> =
        postFlowRequest(
            payload, "/accounts/login/credential",
            mapOf(
                "flow_type" to flowType, "credential" to credential,
                "credential_type" to credentialType, "code_type" to codeType
            ),
            uniContext, false, callback
        )
}
