/*
 * Callbacks a web bridge view receives: dispatched pay responses, named callbacks and events with
 * string data, and pay results.
 */
package webbridge

import app.mvp4.BaseView2
import cashier.pay.PayResponse
import cashier.pay.PayResultResponse

interface WebBridgeListener : BaseView2 {
    fun dispatchMessage(response: PayResponse)

    fun onCallback(name: String, data: String)

    fun onEvent(name: String, data: String)

    fun onPayResult(result: PayResultResponse)
}
