/*
 * Checks that ScreenMenuStyleProvider.createMenuStyle returns a MenuDivider with id 0 whose
 * background is the neutral transparent colour resolved from the context's resources.
 */
package screenmenu.style

import androidx.core.content.ContextCompat
import com.valreria.common_res.common_ui.R
import com.valreria.evdanix.view.screenmenu.MenuDivider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenMenuStyleProviderTest {
    @Test
    fun theMenuStyleIsADividerInTheNeutralColour() {
        val context = RuntimeEnvironment.getApplication()
        // The cast fails the test if any other style type comes back.
        val divider = ScreenMenuStyleProvider().createMenuStyle(context) as MenuDivider
        assertEquals(0, divider.id)
        assertEquals(ContextCompat.getColor(context, R.color.valreria_neutral_transparent_1), divider.backgroundColor)
    }
}
