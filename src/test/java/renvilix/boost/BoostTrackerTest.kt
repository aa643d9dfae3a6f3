/*
 * Checks the intro tracking functions by capturing what they send through the WebEventBridge
 * loaded in Koin. An entrance report with an intro carries the hashed file token, stay days turned
 * from null into 0, and the default-on flag as a string. Without an intro it carries only the
 * is_base_mobile_intro flag. A toggle to true reports the collapse type with no target.
 */
package renvilix.boost

import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.util.algorithm.StringUtils2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoostTrackerTest {
    /**
     * Each callJs is kept as its event name and params in call order, so sent[0], sent[1] and
     * sent[2] match the three calls.
     */
    private val sent = ArrayList<Pair<String, Map<String, Any?>?>>()
    private val pages = module {
        single<WebEventBridge> {
            object : WebEventBridge {
                override fun callJs(eventName: String, params: Map<String, Any?>?) {
                    sent += eventName to params
                }

                /**
                 * Only callJs is recorded; the other bridge methods do nothing or return null.
                 */
                override fun trackEvent(eventName: String, params: Map<String, Any?>?) {}
                override fun getParams(name: String): Map<String, Any>? = null
                override fun readStorage(module: String, key: String): String? = null
                override fun writeStorage(module: String, key: String, value: Any?) {}
            }
        }
    }

    /**
     * The module is loaded inside the test and unloaded after it, so no other test resolves this
     * bridge.
     */
    @After
    fun unload() = unloadKoinModules(pages)

    @Test
    fun theIntroEntranceReportsTheHashedTokenAndStayDaysOnlyWithAnIntro() {
        loadKoinModules(pages)
        reportIntroEntrance(true, isDefaultOn = false, token = "tbl1", stayDays = null)
        reportIntroEntrance(false, token = "tbl1")
        reportIntroToggle(true)

        val (event, withIntro) = sent[0]
        assertEquals("ccm_base_homepage_mobile_intro_entrance_view", event)
        assertEquals(StringUtils2.encryptToken("tbl1"), withIntro!!["file_id"])
        // A null stayDays is reported as 0.
        assertEquals(0, withIntro["intro_stay_days"])
        assertEquals("false", withIntro["is_base_mobile_intro_by_default_on"])
        assertEquals(mapOf("is_base_mobile_intro" to "false"), sent[1].second)
        assertEquals("collapse", sent[2].second!!["mobile_intro_type"])
        assertFalse(sent[2].second!!.containsKey("target"))
    }
}
