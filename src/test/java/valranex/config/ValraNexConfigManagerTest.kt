/*
 * Checks that the ValraNex settings are read as JSON from the flow_settings preferences under
 * service_bot_config, and that whether the feature is on depends on the default locale's region.
 * The test writes the preference, then switches Locale.getDefault, and restoreLocale puts the
 * captured default back.
 */
package valranex.config

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ValraNexConfigManagerTest {
    /**
     * Captured when the test instance is created, before the test changes the default locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun theServiceBotSettingDecidesByRegion() {
        // commit writes synchronously, so getConfig can read the stored JSON right after.
        RuntimeEnvironment.getApplication().getSharedPreferences("flow_settings", Context.MODE_PRIVATE).edit()
            .putString("service_bot_config", """{"timestamp_interval":60,"enable_service_bot":false,"enable_service_bot_on_oversea":true}""")
            .commit()

        assertEquals(ValraNexConfig(60, enableValraNex = false, enableValraNexOnOversea = true), ValraNexConfigManager.getConfig())
        // With the plain flag false and the overseas flag true, a US locale is expected to turn
        // the feature on and a China locale to leave it off.
        Locale.setDefault(Locale.US)
        assertTrue(ValraNexConfigManager.isEnabled())
        Locale.setDefault(Locale.CHINA)
        assertFalse(ValraNexConfigManager.isEnabled())
    }
}
