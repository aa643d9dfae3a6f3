/*
 * Checks how `RulerStrategyProvider` picks its strategy. A JSON string in `RulerSettingsHandler`
 * is parsed and returned, and a malformed one gives null rather than a fallback. An empty one
 * gives the same result as `LocalRulerConfig.loadConfig`. The handler is shared, so `clear` sets
 * it back to null after each test.
 */
package ruler.strategy

import com.ss.android.lark.scs.monitor.settings.RulerSettingsHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulerStrategyProviderTest {
    private val provider = RulerStrategyProvider(RuntimeEnvironment.getApplication())

    @After
    fun clear() = RulerSettingsHandler.instance.update(null)

    @Test
    fun theSettingsStrategyWinsAndABrokenOneGivesNone() {
        RulerSettingsHandler.instance.update("""{"rules":[{"api":"getDeviceId","action":"block"}]}""")
        // The strategy is a parsed JSON object; the first rule's `api` field is read back from it.
        assertEquals("getDeviceId", provider.provideStrategy()!!.getAsJsonArray("rules")[0].asJsonObject["api"].asString)
        RulerSettingsHandler.instance.update("{not json")
        // A string that cannot be parsed gives no strategy at all.
        assertNull(provider.provideStrategy())
        RulerSettingsHandler.instance.update("")
        assertEquals(LocalRulerConfig.loadConfig(RuntimeEnvironment.getApplication()), provider.provideStrategy())
    }
}
