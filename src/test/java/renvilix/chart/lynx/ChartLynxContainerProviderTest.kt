/*
 * Builds chart containers from ChartLynxContainerProvider for an activity, with blockId b1 as biz
 * extra and a listener that logs template loads, failures and page events. The tests cover loading
 * local templates from the renvilix_chart folder under the app's files dir and the page's global
 * data. They also cover the bridge's storage, hideLoading and request methods with their failure
 * answers, and LynxValueConverter turning nested maps and lists into Lynx maps and arrays.
 */
package renvilix.chart.lynx

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ee.bear.bitable.homepage.chart.container.JSContextTag
import com.ss.android.lark.lynxkit.container.LynxContainerCallback
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChartLynxContainerProviderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val heard = ArrayList<String>()
    private val listener = object : LynxContainerCallback {
        override fun onTemplateLoaded(url: String) {
            heard.add("loaded $url")
        }

        override fun onTemplateLoadFailed(url: String, reason: String) {
            heard.add("failed $url")
        }

        override fun onPageEvent(name: String, params: JSONObject) {
            heard.add(name)
        }
    }

    private fun container() = ChartLynxContainerProvider()
        .createContainer(activity, null, mapOf("blockId" to "b1"), JSContextTag.TAG_FOR_JS_CONTEXT_HOME, listener)

    @Test
    fun aChartPageLoadsItsTemplateWithTheGlobalDataAndItsBridgeCallsReachTheChartsMethods() {
        File(activity.filesDir, "renvilix_chart").apply { mkdirs() }.resolve("home.js").writeText("template")
        val container = container()
        // Context values set after creation join the biz extras given at creation.
        container.setContextValue("viewId", "v1")
        assertEquals(mapOf("blockId" to "b1", "viewId" to "v1"), container.getContainerContext()!!.getBizExtra())

        container.loadTemplate("local://home.js")
        container.loadTemplate("local://missing.js")
        assertEquals(listOf("loaded local://home.js", "failed local://missing.js"), heard)
        // getTemplate still holds the bytes of home.js after the failed load of missing.js.
        assertEquals("template", String(container.getTemplate()!!))
        assertEquals("android", (container.getPageData()["deviceInfo"] as JSONObject).getString("platform"))

        val answers = ArrayList<Any?>()
        // setStorage then getStorage under the same key returns the stored value under data.value.
        // hideLoading answers and also reaches the listener as a page event.
        container.invokeMethod("setStorage", JSONObject().put("key", "range").put("value", "7d")) { answers.add(it[0]) }
        container.invokeMethod("getStorage", JSONObject().put("key", "range")) { answers.add(it[0]) }
        container.invokeMethod("hideLoading", JSONObject()) { answers.add(it[0]) }
        // An unknown method never calls back, so four calls give three answers.
        container.invokeMethod("noSuchMethod", JSONObject()) { answers.add(it[0]) }
        assertEquals(3, answers.size)
        assertEquals("7d", ((answers[1] as Map<*, *>)["data"] as Map<*, *>)["value"])
        assertEquals("hideLoading", heard.last())
    }

    @Test
    fun bridgeCallsWithoutWhatTheyNeedFailAndARequestEndsWithTheServersRefusal() {
        val container = container()
        val answers = ArrayList<Map<*, *>>()
        // getStorage without a key, openFullscreen without params, and a request with no server
        // answer all answer code 0. The request's msg includes its URL.
        container.invokeMethod("getStorage", JSONObject()) { answers.add(it[0] as Map<*, *>) }
        container.invokeMethod("openFullscreen", JSONObject()) { answers.add(it[0] as Map<*, *>) }
        container.invokeMethod("request", JSONObject().put("url", "/space/api/chart/data")) { answers.add(it[0] as Map<*, *>) }
        assertEquals(listOf(0, 0, 0), answers.map { it["code"] })
        assertEquals("key is empty", answers[0]["msg"])
        assertTrue(answers[2]["msg"].toString().contains("/space/api/chart/data"))
    }

    @Test
    fun nestedValuesBecomeLynxMapsAndArrays() {
        // A null value is kept as a key, and maps and lists inside lists are converted too.
        val map = LynxValueConverter.toJavaOnlyMap(mapOf("rows" to listOf(mapOf("n" to 1), listOf(2)), "empty" to null))
        val rows = map["rows"] as JavaOnlyArray
        assertEquals(1, (rows[0] as JavaOnlyMap)["n"])
        assertEquals(2, (rows[1] as JavaOnlyArray)[0])
        assertTrue(map.containsKey("empty"))
    }
}
