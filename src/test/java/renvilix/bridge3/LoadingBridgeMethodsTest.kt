/*
 * Checks the loading bridge methods used from a Lynx page. Each method is registered with one
 * RenvilixBridgeService and handled in turn, and each forwards to show loading, hide loading or
 * the error view, answering code 1.
 */
package renvilix.bridge3

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingBridgeMethodsTest {
    @Test
    fun theLynxPageShowsAndHidesLoadingAndAnErrorThroughItsBridgeService() {
        val events = ArrayList<String>()
        val service = object : RenvilixBridgeService {
            override fun showLoading() { events.add("loading") }
            override fun hideLoading() { events.add("hidden") }
            override fun showErrorView(code: Int, message: String) { events.add("error $code $message") }
        }
        val answers = ArrayList<Map<String, Any>>()
        val calls = listOf(
            RenvilixShowLoadingMethod() to emptyMap(),
            RenvilixHideLoadingMethod() to emptyMap(),
            RenvilixShowErrorViewMethod() to mapOf("code" to 404, "message" to "table deleted"),
        )
        calls.forEach { (method, params) ->
            method.registerContext(RenvilixBridgeService::class.java, service)
            method.handle(XReadableMap(params), { answers.add(it) }, XBridgePlatformType.LYNX)
        }
        assertEquals(listOf("loading", "hidden", "error 404 table deleted"), events)
        assertEquals(listOf(1, 1, 1), answers.map { it["code"] })
        // The hide loading method is declared with PRIVATE access.
        assertEquals(XBridgeMethod.Access.PRIVATE, RenvilixHideLoadingMethod().access)
    }
}
