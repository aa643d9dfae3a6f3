/*
 * Sends an authenticated POST to /oauth/v1/device/state with a flow id and a target state. The
 * request carries the payload inherited from MelbeBexPayloadHolder.
 */
package passport.device

import melbebex.MelbeBexPayloadHolder
import com.ss.android.lark.http.model.http.HttpMethod
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import app.network4.NetworkCallback

class DeviceStateFlow(payload: MelbeBexPayload) : MelbeBexPayloadHolder(payload) {

    fun updateDeviceState(flowId: String, targetState: String, callback: NetworkCallback<Any>) {
        // The request is built in the global UniContext and uses this holder's payload.
        val request = NetworkRequest2.RequestBuilder2<Any>(UniContext.CONTEXT_GLOBAL, false, payload)
            .method(HttpMethod.POST)
            .setNeedAuth(true)
            .setParams(
                mapOf(
                    "flow_id" to flowId,
                    "target_state" to targetState
                )
            )
            .path("/oauth/v1/device/state")
            .build()
        // The caller gets the outcome only through callback, because this method returns nothing.
        RequestService.request(request, callback)
    }
}
