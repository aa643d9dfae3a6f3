/*
 * Checks SettingsStorageFactory editors, which keep settings in the application's preferences
 * named after the editor with .sp appended. Values are read back through the editor and also
 * through the raw preferences.
 */
package storage2

import com.ss.android.lark.LarkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStorageFactoryTest {

    // Job: settings are kept in the app's "<name>.sp" preferences once applied.
    @Test
    fun editorKeepsSettingsInTheNamedPreferencesOnApply() {
        val editor = SettingsStorageFactory().getEditor("test_settings")
        // A missing string reads as empty when no default is given.
        assertEquals("", editor.getString("ctx"))
        editor.putString("ctx", "v1")
        editor.apply()
        assertTrue(editor.contains("ctx"))
        val prefs = LarkApplication.instance.getSharedPreferences("test_settings.sp", 0)
        assertEquals("v1", prefs.getString("ctx", null))
        // A missing key returns the given default.
        assertEquals(7, editor.getInt("absent", 7))
    }

    @Test
    fun wrongTypedValueGivesTheDefaultAndOneEditorServesEachName() {
        val factory = SettingsStorageFactory()
        val editor = factory.getEditor("test_typed")
        editor.putString("n", "text")
        editor.apply()
        // n holds a string, so reading it as an int gives the default 3 instead of failing.
        assertEquals(3, editor.getInt("n", 3))
        assertFalse(editor.contains("other"))
        // The boolean editor for the same name is the same cached editor object.
        assertSame(editor, factory.getBooleanEditor("test_typed", true))
    }
}
