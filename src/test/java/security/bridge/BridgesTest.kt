/*
 * Checks two bridges against their inputs. FeatureFlagsProvider reads titles, skippable and guide
 * steps from the JSON setting string, and EmmEnabledChecker shows its guide only once Koin can
 * supply an EMMService. The provider is built before the setting is written and still sees the new
 * values, so it does not keep its first empty answer.
 */
package security.bridge

import android.content.Context
import app.compliance3.LSC_SETTING_KEY
import app.compliance3.LSC_SETTING_PREFS
import com.ss.android.lark.ka.emm.EMMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BridgesTest {

    @Test
    fun featureFlagsFollowTheSettings() {
        // With no setting stored, titles come back empty rather than failing.
        val flags = FeatureFlagsProvider()
        assertTrue(flags.getTitles().isEmpty())
        RuntimeEnvironment.getApplication().getSharedPreferences(LSC_SETTING_PREFS, Context.MODE_PRIVATE)
            .edit().putString(
                LSC_SETTING_KEY,
                """{"titles":["Protect"],"skippable":true,"guideLists":{"steps":["one","two"]}}"""
            ).commit()
        assertEquals(listOf("Protect"), flags.getTitles())
        assertTrue(flags.isSkippable())
        // Steps are read from the nested guideLists object.
        assertEquals(listOf("one", "two"), flags.getSteps())
    }

    @Test
    fun emmGuideShowsOnlyWithAnEmmService() {
        assertFalse(EmmEnabledChecker().shouldShow())
        // Any EMMService binding, even one with no overrides, makes a newly created checker show
        // the guide.
        loadKoinModules(module { single<EMMService> { object : EMMService {} } })
        assertTrue(EmmEnabledChecker().shouldShow())
    }
}
