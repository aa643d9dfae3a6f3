/*
 * Declares callbacks a view implements to show pre-trade data, loading, errors, dismissal,
 * outcomes and secondary events.
 */
package pretrade

import app.mvp4.BaseView2
import com.android.ttcjpaysdk.thirdparty.data.FrontPreTradeInfo

interface PreTradeView : BaseView2 {
    /**
     * Callers that omit isRefresh get false by default.
     */
    fun onUpdateUI(result: FrontPreTradeInfo, isRefresh: Boolean = false)
    fun onLoading()
    fun onError(msg: String)
    fun onDismiss()
    fun onResult(success: FrontPreTradeInfo, isRisk: Boolean, errorCode: String?)
    fun onSecondaryEvent(eventName: String, errorCode: String, errorMsg: String?)
}
