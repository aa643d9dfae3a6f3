/*
 * Builds a new CyroNexRequester for each call from the app and merchant ids, posts the method with
 * its biz content, and returns the handle so the caller can cancel the request.
 */
package app.galtanor.risk

import cyronex.request.CyroNexRequester
import net.CancelableRequest
import net.ResultCallback2
import org.json.JSONObject

/** The sign pages' model: sends a gateway method with the device's risk info for an app and merchant. */
class GaltaNorCyronexRequest {
    fun <T> postWithRiskInfo(
        method: String,
        bizContent: JSONObject,
        appId: String?,
        merchantId: String?,
        callback: ResultCallback2<T>,
    ): CancelableRequest = CyroNexRequester(appId, merchantId).post(method, bizContent, callback)
}
