/*
 * Asks the model for pay-desk status and forwards the outcome to the attached view: a success
 * response goes to onBannerShown and a failure message goes to onDismissed.
 */
package sign.presenter2

import app.mvp4.BasePresenter2
import app.reach.listener.BannerCallback
import app.sign.PayDeskResponse
import cashier.sign2.CashierSignApi
import net.ResultCallback2

class SignStatusPresenter : BasePresenter2<CashierSignApi, BannerCallback>() {

    fun loadStatus() {
        // Nothing happens without a model, and results are dropped when no view is attached.
        model?.queryPayDesk(object : ResultCallback2<PayDeskResponse> {
            override fun onSuccess(response: PayDeskResponse?) {
                rootView?.onBannerShown(response)
            }

            override fun onFailure(code: String?, msg: String?) {
                rootView?.onDismissed(msg)
            }
        }, null)
    }
}
