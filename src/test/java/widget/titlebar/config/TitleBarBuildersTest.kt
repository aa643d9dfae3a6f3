/*
 * Checks the title-bar builder DSL, which collects configs in the order they are added. Also
 * checks equality and the flag array of the photo-edit options.
 */
package widget.titlebar.config

import org.junit.Assert.assertEquals
import org.junit.Test

class TitleBarBuildersTest {

    @Test
    fun buildKeepsOrderAndFallsBackToThePlainIcon() {
        val configs = build {
            add { iconResId = 5 }
            add { iconResId = 6; resolvedIconResId = 7; contentDescription = "share" }
        }
        // The first config has no resolved icon, so it falls back to its plain icon 5. The second
        // keeps its resolved 7.
        assertEquals(listOf(5, 7), configs.map { it.resolvedIconResId })
        assertEquals("share", configs[1].contentDescription)
        assertEquals(emptyList<TitleBarConfig>(), build { })
    }

    @Test
    fun photoEditOptionsCompareByTheirFlags() {
        assertEquals(PhotoEditOptions(needCrop = true), PhotoEditOptions(needCrop = true))
        // Only needMarkSelect is set, and it is the last of the five flags.
        assertEquals(listOf(false, false, false, false, true), PhotoEditOptions(needMarkSelect = true).getObjects().toList())
    }
}
