package passport.codehandler

import app.network4.NetworkCallback
import app.network4.NetworkCallbacks
import app.network4.ErrorContext
import com.ss.android.lark.http.model.http.HttpMethod
import com.ss.android.lark.passport.infra.base.network.NetworkRequest2
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Type

@RunWith(RobolectricTestRunner::class)
class CodeHandlerChainTest {

    /** A step request whose errors go through the shared error path, as the presenters send them. */
    private class Recorder : NetworkCallback<BaseStepData> {
        var success: BaseStepData? = null
        var error: NetworkErrorResult? = null
        override fun onSuccess(responseModel: ResponseModel<BaseStepData>) { success = responseModel.data }
        override fun onError(errorResult: NetworkErrorResult) { error = errorResult }
        override fun getResponseType(): Type = BaseStepData::class.java
        override fun onErrorWithHandler(errorResult: NetworkErrorResult, errorContext: ErrorContext?) {
            NetworkCallbacks.notifyError(this, errorResult, errorContext)
        }
    }

    private fun request(payload: MelbeBexPayload = MelbeBexPayload(null, null)) =
        NetworkRequest2.RequestBuilder2<BaseStepData>(UniContext.newInstance("test", false), false, payload)
            .method(HttpMethod.POST).path("/step").setParams(mapOf("a" to 1)).build()

    @After
    fun tearDown() {
        RequestService.server = null
    }

    @Test
    fun refusedRequestIsResentOnceWithEncryptionThenLeftToTheCaller() {
        val answers = ArrayDeque(listOf(
            """{"code":4220,"message":"encrypt"}""",
            """{"code":0,"data":{"next_step":"verify"}}""",
            """{"code":4220,"message":"encrypt"}"""
        ))
        var asked = 0
        RequestService.server = RequestService.Server { asked++; answers.removeFirst() }

        val first = Recorder()
        RequestService.request(request(), first)
        assertEquals(2, asked)
        assertEquals("verify", first.success?.nextStep)

        val second = Recorder()
        RequestService.request(request(), second)
        assertEquals(3, asked)
        assertEquals(4220, second.error?.errorCode)
    }

    @Test
    fun changeOfRegionResendsTheRequestToTheNewDomain() {
        val seen = mutableListOf<app.network4.RequestInfo>()
        val answers = ArrayDeque(listOf(
            """{"code":50001,"data":{"next_step":"change_geo","step_info":{"target_domain":"eu.example"}}}""",
            """{"code":0,"data":{"next_step":"done"}}"""
        ))
        RequestService.server = RequestService.Server { seen += it; answers.removeFirst() }

        val callback = Recorder()
        RequestService.request(request(MelbeBexPayload("flow-token", null)), callback)

        assertEquals("done", callback.success?.nextStep)
        val resent = seen[1]
        assertEquals("https://eu.example", resent.host)
        assertNull(resent.traceId)
        assertEquals("https://eu.example", resent.melbeBexPayload.host)
        assertEquals("flow-token", resent.melbeBexPayload.melbeBex)
        assertEquals(true, resent.requestBody["force_local"])
        assertTrue(resent.isSecure)
    }

    @Test
    fun errorsReachTheFirstHandlerOfTheirCodeOnly() {
        val chain = CodeHandlerChain(request())
        chain.addHandlers(listOf(SessionInvalidCodeHandler, FallbackCodeHandler))
        chain.addHandlers(null)
        assertTrue(chain.handleError(NetworkErrorResult(4233, "x")))
        assertTrue(chain.handleError(NetworkErrorResult(401, "x")))
        assertFalse(chain.handleError(NetworkErrorResult(500, "x")))
        assertFalse(chain.handleError(null))
        assertTrue(chain.handleResponse(ResponseModel(4233, "x", null)))
        assertFalse(chain.handleResponse(ResponseModel(0, null, null)))
    }

    @Test
    fun anUnreachableServerOrASessionErrorReachesTheCaller() {
        val unreachable = Recorder()
        RequestService.request(request(), unreachable)
        assertEquals(-1, unreachable.error?.errorCode)

        RequestService.server = RequestService.Server { """{"code":401,"message":"session"}""" }
        val session = Recorder()
        RequestService.request(request(), session)
        assertEquals(401, session.error?.errorCode)
        assertEquals("session", session.error?.errorMessage)
    }
}
