/*
 * Robolectric tests for SignConfirmPresenter and SignStatusPresenter, whose views record each
 * callback as a string in events. The request, poll and status calls fail here, and the tests
 * check which callback carries each failure. Only the last path segment of the message is kept, so
 * it names the request. Detaching before idle stops the poll, and the outer-app sign path reports
 * -1 when no such app is available.
 */
package sign.presenter2

import android.app.Activity
import android.os.Looper
import app.reach.listener.BannerActionListener
import app.reach.listener.BannerCallback
import app.sign.PayDeskResponse
import app.sign.PayParamsResponse
import cashier.sign2.CashierSignApi
import cashier.sign2.SignOrderPoller
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignPresenters2Test {
    private val events = mutableListOf<String>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each callback has its own prefix: params, params failed, poll with its status, outer with
     * its result code.
     */
    private val view = object : BannerActionListener {
        override fun onBannerConfigured(response: PayParamsResponse?) { events += "params" }
        override fun onLinkOpened(msg: String?) { events += "params failed ${msg?.substringAfterLast('/')}" }
        override fun onBannerEvent(status: Int, msg: String?, data: String?) { events += "poll $status ${msg?.substringAfterLast('/')}" }
        override fun onButtonClicked(resultCode: String, extra: Any?) { events += "outer $resultCode" }
    }

    @Test
    fun requestAndPollFailuresReachTheView() {
        val presenter = SignConfirmPresenter()
        presenter.attachView(null, CashierSignApi("a-1", "m-1"), view)
        // requestSign's failure arrives through onLinkOpened, and startSign's failed poll through
        // onBannerEvent with STATUS_FAIL.
        presenter.requestSign(hashMapOf("order" to "o-1"))
        presenter.startSign(hashMapOf("order" to "o-1"))
        idle()
        // Both events appear only after idle, in the order the calls were made.
        assertEquals(listOf("params failed sign_pay_params", "poll ${SignOrderPoller.STATUS_FAIL} query_sign_order"), events)
    }

    @Test
    fun detachingStopsThePoll() {
        val presenter = SignConfirmPresenter()
        presenter.attachView(null, CashierSignApi(), view)
        presenter.startSign(hashMapOf())
        // Detaching before the looper runs means the poll never reports, so events stays empty.
        presenter.detachView()
        idle()
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun withNoOuterPayAppTheResultIsUnavailable() {
        // signDy and the other outer-app calls are given a real, set-up activity, torn down at the
        // end.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val presenter = SignConfirmPresenter()
        presenter.attachView(activity, CashierSignApi(), view)
        // Answers at once with result code -1: the event is present with no idle before the
        // assertion.
        presenter.signDy(hashMapOf("data" to "{}"))
        // Bad sign data for Alipay and WeChat is logged and nothing reaches the view.
        presenter.signAlipay(hashMapOf("data" to "not json"))
        presenter.signWx(hashMapOf())
        assertEquals(listOf("outer -1"), events)
        controller.pause().stop().destroy()
    }

    @Test
    fun statusFailureGivesTheMessage() {
        val presenter = SignStatusPresenter()
        presenter.attachView(null, CashierSignApi(), object : BannerCallback {
            override fun onBannerShown(response: PayDeskResponse?) { events += "desk" }
            override fun onDismissed(msg: String?) { events += "failed ${msg?.substringAfterLast('/')}" }
        })
        // A failed status load arrives through onDismissed.
        presenter.loadStatus()
        idle()
        assertEquals(listOf("failed sign_pay_desk"), events)
    }
}
