/*
 * Checks that EmojiUtils.init derives its dialog and padding values from the screen size, and that
 * dpToPx rounds.
 */
package richtext6

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class EmojiUtilsTest {

    @Test
    @Config(qualifiers = "w400dp-h800dp-port-xhdpi")
    fun initSizesDialogsFromTheScreenAndRoundsDp() {
        val context = RuntimeEnvironment.getApplication()
        EmojiUtils.init(context)

        assertEquals(800, EmojiUtils.screenWidth)
        assertEquals(720, EmojiUtils.dialogWidth)
        assertEquals(560, EmojiUtils.dialogMaxSize)
        assertEquals(60, EmojiUtils.padding30)
        assertEquals(-1, EmojiUtils.noValue)
        // 1.4dp at double density is 2.8 pixels, rounded to 3.
        assertEquals(3, EmojiUtils.dpToPx(context, 1.4f))
    }
}
