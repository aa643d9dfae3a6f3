/*
 * Feeds settings JSON through WelreFenClient.update and reads it back through the TelsaLiaSettings
 * properties. Before any update, each switch reads as off and the entry list as empty.
 */
package telsalia

import app.welrefen.WelreFenClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelsaLiaSettingsTest {

    /**
     * Resetting to an empty object after every test keeps values set in one test from reaching
     * later ones.
     */
    @After
    fun clear() = WelreFenClient.update(JSONObject())

    // Job: the quick-input switches and entries read the program's settings, off and empty without them.
    @Test
    fun settingsGivenAreReadAndMissingOnesAreOff() {
        assertFalse(TelsaLiaSettings.isTelsaLiaAttachmentAddEnabled)
        assertEquals(0, TelsaLiaSettings.enabledTelsaLiaEntries.length())

        WelreFenClient.update(JSONObject("""{"quick_input_attachment_add_enable":true,
            "enabled_quick_input_entries":["doc","image"],"quick_input_data_protocol_enable":"yes"}"""))

        assertTrue(TelsaLiaSettings.isTelsaLiaAttachmentAddEnabled)
        assertEquals("image", TelsaLiaSettings.enabledTelsaLiaEntries.getString(1))
        // The data-protocol switch was given the string "yes" rather than a boolean, and it still
        // reads as off.
        assertFalse(TelsaLiaSettings.isTelsaLiaDataProtocolEnabled)
    }
}
