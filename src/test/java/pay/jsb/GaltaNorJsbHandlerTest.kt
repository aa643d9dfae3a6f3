/*
 * Drives GaltaNorJsbHandler's bridge methods against test modules registered in the plug-in
 * container service, and checks what the page gets back and what is reported. Each handler method
 * finds the module registered under its "brilano." method name, registers services on it (the
 * WebPageHost, a ContainerInfo and a WebBridgeHost), and invokes it with the call's data. The
 * module answers either through its JsCallback or through the host's handleResult. Answers reach
 * the answers list through IBridgeContext.callback, and reports are read back from
 * "galtanor_jsb_result <json>" lines under the EventReporter log tag. After release() results are
 * still delivered but no longer reported.
 */
package pay.jsb

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import app.container3.ContainerInfo
import app.trace3.WebPageHost
import caijing.service.CJServiceManager
import com.bytedance.caijing.sdk.infra.base.api.container.interfaceWrapper.JSBResult
import com.bytedance.caijing.sdk.infra.base.api.plugin.container.LocalPlugInContainerService
import com.bytedance.caijing.sdk.infra.base.api.plugin.container.PlugInContainerService
import com.bytedance.caijing.sdk.infra.base.impl.jsb.h5jsb.geninfo.QuanoZoError
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import jsbridge.host.WebBridgeHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import webviewbridge.JsCallback
import webviewbridge.JsModule

@RunWith(RobolectricTestRunner::class)
class GaltaNorJsbHandlerTest {
    /**
     * A real Robolectric activity, returned as the bridge context's activity and passed to every
     * handler.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * Fixed page identity. The url and merchant id are expected again in reports, and the schema
     * in the ContainerInfo service.
     */
    private val page = object : WebPageHost {
        override fun getUrl() = "https://pay.page/cashier"
        override fun getSchema() = "cj://h5"
        override fun getAppId() = "app-1"
        override fun getMerchantId() = "m-1"
    }
    /**
     * Every BridgeResult the handler sends to the page, in order. Tests use single(), so a second
     * answer also fails them.
     */
    private val answers = mutableListOf<BridgeResult>()
    private val context = object : IBridgeContext {
        override fun getActivity(): Activity = activity
        override fun getWebView(): WebView? = null
        override fun callback(result: BridgeResult) { answers += result }
    }

    /** A module that records what it got and answers with [answer]. */
    private class Module(val answer: (JsModule, JSONObject, JsCallback, Map<Class<*>, Any>) -> Unit) : JsModule {
        /**
         * Services the handler registered on the module before invoking it, keyed by class, so
         * tests can check which were supplied and take the host from them.
         */
        val services = HashMap<Class<*>, Any>()
        /**
         * The data passed to the last invoke. It stays null until the handler has called the
         * module.
         */
        var data: JSONObject? = null
        override val name = "test"
        /**
         * Records the data, then runs the test's answer lambda, which decides whether the
         * callback, the host or nothing responds.
         */
        override fun invoke(context: Context, data: JSONObject, callback: JsCallback) {
            this.data = data
            answer(this, data, callback, services)
        }
        override fun <T : Any> registerService(serviceType: Class<T>, service: T) { services[serviceType] = service }
    }

    /**
     * Registers a provider that always returns this same module instance, so the test keeps a
     * handle to inspect after the call. The cast assumes the service manager holds a
     * LocalPlugInContainerService.
     */
    private fun register(method: String, module: Module) =
        (CJServiceManager.getService(PlugInContainerService::class.java) as LocalPlugInContainerService).register(method) { module }

    /**
     * Keeps EventReporter messages that start with "galtanor_jsb_result " and parses the text
     * after the first space. For example, "galtanor_jsb_result {"code":1}" yields one object whose
     * code is 1.
     */
    private val reports
        get() = ShadowLog.getLogsForTag("EventReporter").map { it.msg }.filter { it.startsWith("galtanor_jsb_result ") }
            .map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun aCallGoesToItsModuleAndItsSuccessIsAnsweredAndReported() {
        // The module attaches itself to the callback with addModule before answering. The "ok" key
        // shows that the module's data is passed through to the page.
        val module = Module { m, _, callback, _ -> callback.addModule(m); callback.onSuccess(JSONObject().put("ok", 1)) }
        register("brilano.alog", module)
        GaltaNorJsbHandler(activity, page).alog(context, "info", "pay", "hello")

        // The alog message argument arrives in the module's data under "log".
        assertEquals("hello", module.data!!.getString("log"))
        assertTrue(module.services[WebPageHost::class.java] === page)
        assertEquals("cj://h5", (module.services[ContainerInfo::class.java] as ContainerInfo).schema)
        // A success reaches the page with code 1 and the module's data, to which the handler adds
        // a native callback timestamp key.
        assertEquals(1, answers.single().getCode())
        assertEquals(1, answers.single().getData()!!.getInt("ok"))
        assertTrue(answers.single().getData()!!.has("cj_jsb_native_callback_timestamp"))
        // Exactly one report. Its method name comes from the call, its url and merchant id from
        // the page host, and its code is 1.
        val report = reports.single()
        assertEquals("brilano.alog", report.getString("method"))
        assertEquals("https://pay.page/cashier", report.getString("url"))
        assertEquals(1, report.getInt("code"))
        assertEquals("m-1", report.getString("merchant_id"))
    }

    @Test
    fun aFailureIsReportedWithTheMethodsTableCodeAndTheModulesMessage() {
        // Gives brilano.CJAuth code 7 in the error table, so the reported code can be told apart
        // from the bridge's own error code.
        QuanoZoError.instance.put("brilano.CJAuth", 7, "auth failed")
        register("brilano.CJAuth", Module { m, _, callback, _ -> callback.addModule(m); callback.onFailed("denied", JSONObject()) })
        GaltaNorJsbHandler(activity, page).authRealName(context, "a", "m", "", "", "", "")

        // The page gets the bridge ERROR code with the module's message, while the report carries
        // table code 7 and the same message.
        assertEquals(BridgeResult.CODE.ERROR.value, answers.single().getCode())
        assertEquals("denied", answers.single().getMessage())
        assertEquals(7, reports.single().getInt("code"))
        assertEquals("denied", reports.single().getString("msg"))
    }

    @Test
    fun aHostAnswerKeepsDataMessageAndRawAndAMissingModuleAnswersNothing() {
        // This module never uses its callback. It answers through the WebBridgeHost service with
        // code 5, a message, data and the raw flag set to true.
        register("brilano.checkLivePlugin", Module { _, _, _, services ->
            (services[WebBridgeHost::class.java] as WebBridgeHost).handleResult(JSBResult(5, "installed", JSONObject().put("v", 2), true))
        })
        val handler = GaltaNorJsbHandler(activity, page)
        // No module is registered for blockNativeBack in this test, so the page gets no answer at
        // all.
        handler.blockNativeBack(context)
        assertTrue(answers.isEmpty())

        handler.checkLivePlugin(context, false, true)
        val answer = answers.single()
        // The host's code 5 reaches the page as 1, while the message, data and raw flag pass
        // through unchanged.
        assertEquals(1, answer.getCode())
        assertEquals("installed", answer.getMessage())
        assertEquals(2, answer.getData()!!.getInt("v"))
        assertTrue(answer.isRaw())
    }

    @Test
    fun aSavedImageIsAnsweredOnce() {
        // The host answers with only a code and a message.
        register("brilano.saveImgToAlbum", Module { _, _, _, services ->
            (services[WebBridgeHost::class.java] as WebBridgeHost).handleResult(JSBResult(1, "saved"))
        })
        GaltaNorJsbHandler(activity, page).saveImgToAlbum(context, "data:image/png;base64,AA==", "png")

        assertEquals(1, answers.single().getCode())
        // One answer and one report, so the save result is delivered exactly once.
        assertEquals(1, reports.size)
    }

    @Test
    fun afterReleaseResultsStillReachThePageButAreNotReported() {
        val callbacks = mutableListOf<JsCallback>()
        // The callback is stored instead of answered, so the result can be sent after release.
        register("brilano.copyToClipboard", Module { m, _, callback, _ -> callback.addModule(m); callbacks += callback })
        val handler = GaltaNorJsbHandler(activity, page)
        handler.copyToClipboard(context, "text")
        // release() runs before the answer is sent, to show that a late result still reaches the
        // page.
        handler.release()
        // A null success is answered with code 1 and null data.
        callbacks.single().onSuccess(null)

        assertEquals(1, answers.single().getCode())
        assertNull(answers.single().getData())
        // Nothing is reported once the handler is released.
        assertTrue(reports.isEmpty())
        // The handler's JSON holds only the platform key with the value share_native.
        assertEquals(JSONObject().put("platform", "share_native").toString(), handler.toJson().toString())
    }
}
