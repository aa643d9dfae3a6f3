/*
 * Tests how StdThemeManager resolves colour and drawable attributes against the style it picks for
 * each Theme. DARK and LIGHT map to fixed styles, while SYSTEM follows AppCompat's default night
 * mode, so that mode is reset after each test. Attributes the style lacks fall back to white or to
 * no drawable, and each miss is reported as a "galtanor_run_catch_result" event read from the
 * EventReporter log.
 */
package pay.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDelegate
import com.android.ttcjpaysdk.base.framework.container.abs.Theme
import com.ss.android.lark.LarkApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StdThemeManagerTest {
    private val context = LarkApplication.instance

    /**
     * Parses the JSON after the first space of each run-catch report line.
     */
    private fun reports() = ShadowLog.getLogsForTag("EventReporter").map { it.msg }
        .filter { it.startsWith("galtanor_run_catch_result ") }.map { org.json.JSONObject(it.substringAfter(' ')) }

    /**
     * The default night mode is process-wide static state. Resetting it keeps one test's setting
     * from changing what SYSTEM resolves to in the next test.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun colorsAndDrawablesComeFromTheThemesStyle() {
        // colorBackground differs between the styles: the dark value for DARK, white for LIGHT.
        assertEquals(Color.parseColor("#161823"), StdThemeManager.resolveColor(context, android.R.attr.colorBackground, Theme.DARK))
        assertEquals(Color.WHITE, StdThemeManager.resolveColor(context, android.R.attr.colorBackground, Theme.LIGHT))
        // windowBackground in the dark style resolves to a ColorDrawable of the same dark colour.
        assertEquals(Color.parseColor("#161823"), (StdThemeManager.resolveDrawable(context, android.R.attr.windowBackground, Theme.DARK) as ColorDrawable).color)
        // A second DARK lookup gives the same colour.
        assertEquals(Color.parseColor("#161823"), StdThemeManager.resolveColor(context, android.R.attr.colorBackground, Theme.DARK))
        // A resolved value returns at once: only misses are reported.
        assertEquals(0, reports().size)
    }

    @Test
    fun anAttributeTheStyleLacksFallsBackToWhiteAndNoDrawableAndIsReported() {
        // colorAccent is absent from the style, so the colour falls back to white and the drawable
        // to null, giving one report per miss.
        assertEquals(Color.WHITE, StdThemeManager.resolveColor(context, android.R.attr.colorAccent, Theme.DARK))
        assertNull(StdThemeManager.resolveDrawable(context, android.R.attr.colorAccent, Theme.DARK))
        val reports = reports()
        assertEquals(2, reports.size)
        // The report's is_success is "1" even for a miss, and its tag names the theme manager.
        assertEquals("1", reports[0].getString("is_success"))
        assertEquals("GaltaNorStdThemeManager", reports[0].getString("tag"))
    }

    @Test
    fun theSystemThemesColourFollowsAChangeOfNightMode() {
        // Under FOLLOW_SYSTEM, SYSTEM resolves to white. Forcing night mode on then yields the
        // dark colour on the next call.
        assertEquals(Color.WHITE, StdThemeManager.resolveColor(context, android.R.attr.colorBackground, Theme.SYSTEM))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        assertEquals(Color.parseColor("#161823"), StdThemeManager.resolveColor(context, android.R.attr.colorBackground, Theme.SYSTEM))
    }

    @Test
    fun theSystemThemeIsDarkOnlyWhenNightModeIsForcedOn() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // MODE_NIGHT_YES makes SYSTEM use the same style as DARK, and FOLLOW_SYSTEM makes it use
        // LIGHT's.
        assertEquals(StdThemeManager.getStyleRes(Theme.DARK), StdThemeManager.getStyleRes(Theme.SYSTEM))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        assertEquals(StdThemeManager.getStyleRes(Theme.LIGHT), StdThemeManager.getStyleRes(Theme.SYSTEM))
    }
}
