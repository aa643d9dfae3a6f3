/*
 * Checks that SubtitleComponent shows bound text and hides its view when the text is empty or
 * null, including when it was visible before.
 */
package unnamed

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubtitleComponentTest {
    @Test
    fun aSubtitleShowsItsTextAndHidesWhenEmptyOrMissing() {
        val component = SubtitleComponent(RuntimeEnvironment.getApplication())
        assertEquals(0, component.view.layoutParams.width)
        component.bindData(SubtitleComponent.SubtitleData("Draft"))
        assertEquals(View.VISIBLE, component.view.visibility)
        assertEquals("Draft", component.view.text.toString())
        component.bindData(SubtitleComponent.SubtitleData(""))
        assertEquals(View.GONE, component.view.visibility)
        // Binding visible text first shows that a null text hides a view that was already shown,
        // not only a fresh one.
        component.bindData(SubtitleComponent.SubtitleData("Again"))
        component.bindData(SubtitleComponent.SubtitleData(null))
        assertEquals(View.GONE, component.view.visibility)
    }
}
