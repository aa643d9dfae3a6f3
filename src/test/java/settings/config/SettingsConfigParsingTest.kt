/*
 * Parses settings configs with Gson and checks that keys missing from the JSON keep their
 * defaults, and that configs compare by value.
 */
package settings.config

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsConfigParsingTest {

    @Test
    fun fontSizeConfigKeepsTheDefaultForAMissingKey() {
        val config = Gson().fromJson("""{"allow_user_font_size_14": false}""", FontSizeConfig::class.java)
        // The key given in the JSON overrides its default, while the missing size-26 key stays
        // true.
        assertFalse(config.getAllowUserFontSize14())
        assertTrue(config.getAllowUserFontSize26())
    }

    @Test
    fun veInitConfigsCompareByTheirValues() {
        val gson = Gson()
        val parsed = gson.fromJson("""{"ve_init": true, "launch_init_delay_ms": 300}""", VeInitConfig::class.java)
        // The JSON has no third field, so the parsed config matches one built with 5000 as the
        // third value.
        assertEquals(VeInitConfig(true, 300L, 5000L), parsed)
        // Equality takes in every field: a different third value makes the configs unequal.
        assertNotEquals(VeInitConfig(true, 300L, 0L), parsed)
    }
}
