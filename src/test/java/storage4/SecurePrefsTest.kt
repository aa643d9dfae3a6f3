/*
 * Checks SecurePrefs, which writes values encoded into a named preferences file and decodes them
 * on read. A value written through PrefsWriter also reads back through getSecureValue. A raw
 * string written by SharedPrefsHelper does not decode and gives null.
 */
package storage4

import android.content.Context
import com.ss.android.lark.LarkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurePrefsTest {

    // Job: a value kept in secure prefs is stored encoded and read back as it was given.
    @Test
    fun secureValueIsStoredEncodedAndReadBack() {
        val app = LarkApplication.instance
        SecurePrefs.putSecureValue(app, "secure", "token", "s3cret")
        val stored = app.getSharedPreferences("secure", Context.MODE_PRIVATE).getString("token", null)
        assertNotEquals("s3cret", stored)
        assertEquals("s3cret", SecurePrefs.getSecureValue(app, "secure", "token"))

        PrefsWriter.putPrefValue(app, "secure", "other", "v")
        assertEquals("v", SecurePrefs.getSecureValue(app, "secure", "other"))
    }

    @Test
    fun blankNamesMissingKeysAndUnreadableValuesGiveNull() {
        val app = LarkApplication.instance
        // With a blank file name, the read gives null even right after a write.
        SecurePrefs.putSecureValue(app, " ", "k", "v")
        assertNull(SecurePrefs.getSecureValue(app, " ", "k"))
        // A key that was never written gives null, not an empty string.
        assertNull(SecurePrefs.getSecureValue(app, "secure", "absent"))
        SharedPrefsHelper.putStrings(app, "secure", mapOf("plain" to "not encoded"))
        assertNull(SecurePrefs.getSecureValue(app, "secure", "plain"))
    }
}
