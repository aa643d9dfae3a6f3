/*
 * Sets the Robolectric resource qualifiers and binds a new TextView with LanguageLabelBinder, then
 * reads the label it was given. Each assertion therefore sees the language and region named by its
 * qualifier string.
 */
package passport.language

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageLabelBinderTest {
    private fun labelFor(qualifiers: String): String {
        // The TextView must be created after setQualifiers, so that it reads the new
        // configuration.
        RuntimeEnvironment.setQualifiers(qualifiers)
        val view = TextView(RuntimeEnvironment.getApplication())
        LanguageLabelBinder.bindLanguageText(view)
        return view.text.toString()
    }

    @Test
    fun theLabelNamesTheChosenLanguageTellingChineseApartByRegion() {
        assertEquals("日本語", labelFor("ja"))
        assertEquals("简体中文", labelFor("zh-rCN"))
        // This is the international package, so Taiwan's Chinese gets its Lark wording.
        assertEquals("繁體中文（台灣）", labelFor("zh-rTW"))
        // A language with no label of its own falls back to the brand's: English for Lark.
        assertEquals("English", labelFor("sv"))
    }
}
