/*
 * Robolectric tests for three payment-sign presenters. Each is given an optional context, a
 * GaltaNorCyronexRequest and a view that appends one short string to events per callback. Every
 * request here fails with code 503, so the tests check which error callback fires and with what
 * message. With a context, the bind presenter reports the localized network-error text; without
 * one, the last path segment of the message names the request. A presenter that was detached, or
 * never attached, sends nothing.
 */
package sign.presenter

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.galtanor.risk.GaltaNorCyronexRequest
import bean.FirstPayTypeResponse
import com.android.ttcjpaysdk.cyronex.sign.bean.BindBytePayBean
import com.android.ttcjpaysdk.cyronex.sign.bean.PayTypeItem
import com.android.ttcjpaysdk.cyronex.sign.bean.QueryMemberPayResponse
import com.android.ttcjpaysdk.cyronex.sign.bean.QuerySignInfo
import com.android.ttcjpaysdk.cyronex.sign.view.BindPayView
import com.android.ttcjpaysdk.cyronex.sign.view.MemberPayView
import com.android.ttcjpaysdk.cyronex.sign.view.SignOnlyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignPresentersTest {
    private val events = mutableListOf<String>()
    /**
     * Runs pending main-looper tasks so callbacks delivered there reach events before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bindingWithAContextReportsTheLocalizedNetworkError() {
        val presenter = BytePayBindPresenter()
        presenter.attachView(RuntimeEnvironment.getApplication(), GaltaNorCyronexRequest(), object : BindPayView {
            override fun onBindBytePayResult(result: BindBytePayBean) { events += "ok" }
            override fun onBindBytePayFailed(errorCode: String, errorMessage: String) { events += "$errorCode $errorMessage" }
        })
        presenter.bindBytePayAccount("a-1", "m-1", "order-1", "123456")
        idle()
        // With an application context the message is the localized string rather than a request
        // path.
        assertEquals(listOf("503 网络异常，请稍后重试"), events)
    }

    @Test
    fun memberPayWithoutAContextReportsTheServerMessage() {
        val presenter = MemberPayPresenter()
        presenter.attachView(null, GaltaNorCyronexRequest(), object : MemberPayView {
            override fun onQueryMemberPay(result: QueryMemberPayResponse) { events += "list" }
            override fun onMemberPayResult(result: FirstPayTypeResponse) { events += "first" }
            // Keeping only the text after the last slash reduces the message to the request's
            // name, as the expected values show.
            override fun onMemberPayError(errorCode: String, errorMessage: String) { events += "$errorCode ${errorMessage.substringAfterLast('/')}" }
        })
        // Both calls are made before idling; each fails on its own and reports in call order.
        presenter.queryMemberPayList("a-1", "m-1", arrayListOf())
        presenter.setMemberFirstPayType("a-1", "m-1", PayTypeItem("balance"))
        idle()
        assertEquals(listOf("503 query_member_pay_list", "503 set_member_first_pay_type"), events)
    }

    @Test
    fun signTemplateQueryAndBindGoToTheirOwnErrorCallbacks() {
        val presenter = SignTemplatePresenter()
        presenter.attachView(null, GaltaNorCyronexRequest(), object : SignOnlyView {
            override fun onBindBytePay(result: BindBytePayBean) { events += "bind" }
            override fun onBindBytePayError(errorCode: String, errorMessage: String) { events += "bind ${errorMessage.substringAfterLast('/')}" }
            override fun onQuerySignInfo(result: QuerySignInfo) { events += "info" }
            override fun onQueryError(errorCode: String, errorMessage: String) { events += "query ${errorMessage.substringAfterLast('/')}" }
        })
        // Query and bind failures reach separate callbacks, tagged query and bind in events.
        presenter.querySignTemplate("a-1", "m-1", "order-1")
        presenter.bindBytePayAccount("a-1", "m-1", "order-1")
        idle()
        // The query made after detachView adds nothing to events.
        presenter.detachView()
        presenter.querySignTemplate("a-1", "m-1", "order-1")
        idle()
        assertEquals(listOf("query query_sign_template", "bind bind_byte_pay_account"), events)
    }

    @Test
    fun aDetachedPresenterSendsNothing() {
        val presenter = BytePayBindPresenter()
        // attachView was never called, so the failure has no view to reach, and the call does not
        // throw.
        presenter.bindBytePayAccount("a-1", "m-1", "order-1", "123456")
        idle()
        assertTrue(events.isEmpty())
    }
}
