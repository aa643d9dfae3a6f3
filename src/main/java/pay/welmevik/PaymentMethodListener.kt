/*
 * Callback contract for payment method events: errors with a code and message, a selection, and a
 * change from an optional current method, with display flags that default to false.
 */
package pay.welmevik

import com.android.ttcjpaysdk.thirdparty.front.counter.welmevik.method.data.CJWelmeVikMethodTuple

interface PaymentMethodListener {

    fun onErrorReceived(code: String, msg: String)

    fun onPaymentMethodSelected(method: CJWelmeVikMethodTuple)


    fun onChangePaymentMethod(
        method: CJWelmeVikMethodTuple,
        curMethod: CJWelmeVikMethodTuple?,
        isShowAll: Boolean = false,
        closePay: Boolean = false,
        animation: Boolean = false
    )
}
