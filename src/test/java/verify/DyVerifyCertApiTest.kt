/*
 * Checks the payment verification APIs through a callback that records each result as text:
 * "success", or the error code and message joined by a space. A request that is actually sent
 * fails asynchronously, and its result arrives only when the main looper runs. Calls with missing
 * input fail synchronously and send nothing.
 */
package verify

import com.android.ttcjpaysdk.verify.data.DyVerifyCertBaseReq
import com.android.ttcjpaysdk.verify.data.DyVerifyFlowInfo
import net.ResultCallback2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DyVerifyCertApiTest {
    private val failures = mutableListOf<String>()
    private val callback = object : ResultCallback2<Any> {
        override fun onSuccess(result: Any) {
            failures += "success"
        }

        override fun onFailure(errorCode: String, errorMessage: String) {
            failures += "$errorCode $errorMessage"
        }
    }
    private val req = DyVerifyCertBaseReq("app-1", "merchant-1", "order-1")

    // Job: a certificate call is sent to the payment server (none is reachable here, so it fails there).
    @Test
    fun aCertificateCallGoesToThePaymentServer() {
        DyVerifyCertApi().getSignFactor(req, callback)
        // Nothing has arrived before the looper runs, so the result is posted rather than
        // delivered inline.
        assertEquals(emptyList<String>(), failures)
        ShadowLooper.idleMainLooper()
        assertEquals(1, failures.size)
        // The failure carries code 503, and its message contains the request path.
        assertEquals("503", failures[0].substringBefore(' '))
        assertEquals(true, failures[0].contains("bytepay/member_verify/get_sign_factor"))
    }

    @Test
    fun missingInputFailsAtOnceWithoutARequest() {
        DyVerifyCertApi().queryCert(null, callback)
        DyVerifyCertApi().genPartCsr(" ", "part", req, callback)
        DyVerifyCertApi().getCert(null, req, callback)
        ProductVerifyApi().verifyPassword("", DyVerifyFlowInfo(), callback, false)
        ProductVerifyApi().sendSms(null, callback)
        // The three certificate calls fail with an empty code and "reqParams is null", and the two
        // product calls with "RequestParams is null". The blank " " id and the empty "" value
        // count as missing here.
        assertEquals(List(3) { " reqParams is null" } + List(2) { " RequestParams is null" }, failures)
        ShadowLooper.idleMainLooper()
        // Idling the looper adds no further result, so none of these calls sent a request.
        assertEquals(5, failures.size)
    }
}
