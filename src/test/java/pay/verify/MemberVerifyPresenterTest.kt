/*
 * Tests MemberVerifyPresenter against a VerifyView that records each callback as a string. With no
 * server in the test every request fails with code 503, and the last path segment of the request
 * becomes the recorded message. The presenter has to be attached before it sends anything and
 * sends nothing once detached.
 */
package pay.verify

import android.os.Looper
import app.cashier.TransferPayMethodRequest
import app.cashier.VerifyView
import com.android.ttcjpaysdk.base.GaltaNorHostInfo
import com.android.ttcjpaysdk.base.ui.data.GaltaNorTradeQueryByVerifyBean
import com.android.ttcjpaysdk.largeamount.bean.GaltaNorFetchVerifyBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberVerifyPresenterTest {
    private val events = mutableListOf<String>()
    private val view = object : VerifyView {
        override fun onFetchVerifyInfoSuccess(result: GaltaNorFetchVerifyBean) { events += "fetch ok" }
        // Keeping only the text after the last slash leaves the request path name.
        override fun onFetchVerifyInfoFailure(code: String, msg: String) { events += "fetch $code ${msg.substringAfterLast('/')}" }
        override fun onQueryVerifyResultSuccess(result: GaltaNorTradeQueryByVerifyBean) { events += "query ok" }
        override fun onQueryVerifyResultFailure(code: String, msg: String) { events += "query $code ${msg.substringAfterLast('/')}" }
    }

    @Test
    fun verifyInfoAndTradeQueriesGoToTheServerAndTheirFailuresReachTheView() {
        val presenter = MemberVerifyPresenter()
        presenter.attachView(null, TransferPayMethodRequest(), view)
        // The last argument picks the request: 0 goes to query_member_identity and 2 to
        // query_member_face, as the expected events show.
        presenter.fetchVerifyInfo("p-1", "m-1", "a-1", GaltaNorHostInfo(), 0)
        presenter.fetchVerifyInfo("p-1", "m-1", "a-1", GaltaNorHostInfo(), 2)
        // The trade query is made with the process id in the parameter map.
        presenter.queryVerifyResult(hashMapOf("process_id" to "p-1"), "m-1", "a-1", GaltaNorHostInfo())
        shadowOf(Looper.getMainLooper()).idle()
        // All three failures reach the view in call order once the looper idles.
        assertEquals(listOf("fetch 503 query_member_identity", "fetch 503 query_member_face", "query 503 trade_query_by_verify"), events)
    }

    @Test
    fun aDetachedPresenterSendsNothing() {
        val presenter = MemberVerifyPresenter()
        presenter.attachView(null, TransferPayMethodRequest(), view)
        // After detachView a fetch produces no view event, even after the looper runs.
        presenter.detachView()
        presenter.fetchVerifyInfo("p-1", "m-1", "a-1", GaltaNorHostInfo(), 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.isEmpty())
    }
}
