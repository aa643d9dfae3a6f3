/*
 * Posts the settings request through the shared flow request helper and adapts the NetworkCallback
 * answer to the DataCallback the caller gave, pairing the data with a payload.
 */
package com.ss.lark.android.passport.biz.service.impl

import app.network4.NetworkCallback
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import com.ss.android.lark.passport.signinsdk_api.idp.IdPSettingResponse
import com.ss.lark.android.passport.biz.feature.consistent.api.postFlowRequest
import melbebex.DataCallback
import melbebex.MelbeBexResult
import java.lang.reflect.Type

/** The requests of signing in through an identity provider. */
object IdpService {
    /** Fetches the provider settings of [scene]; the answer comes with the flow's payload. */
    @JvmStatic
    fun fetchSettings(
        uniContext: UniContext?,
        payload: MelbeBexPayload,
        scene: String?,
        callback: DataCallback<MelbeBexResult<IdPSettingResponse>>
    ) {
        // Always sent without the package domain, with scene as its only parameter.
        postFlowRequest(payload, "/accounts/idp/settings", mapOf("scene" to scene), uniContext, false,
            object : NetworkCallback<IdPSettingResponse> {
                override fun onSuccess(responseModel: ResponseModel<IdPSettingResponse>) {
                    // Prefers the payload the server returned and falls back to the one sent, so
                    // the caller always gets a non-null payload to carry into the next request.
                    callback.onSuccess(MelbeBexResult(responseModel.data, responseModel.melbeBexPayload ?: payload))
                }

                override fun onError(errorResult: NetworkErrorResult) {
                    // Errors pass through unchanged.
                    callback.onError(errorResult)
                }

                override fun getResponseType(): Type = IdPSettingResponse::class.java
            })
    }
}
