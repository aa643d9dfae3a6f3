/*
 * Checks that X2CManager.inflate builds a platform layout, here one with a TextView root, and that
 * with attachToRoot false the parent is left without children.
 */
package x2c

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class X2CManagerTest {
    @Test
    fun inflateBuildsTheLayoutWithTheSystemInflater() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val view = X2CManager.inflate(context, android.R.layout.simple_list_item_1, parent, false)
        assertTrue(view is TextView)
        // With attachToRoot false, the parent supplies only layout params and gains no child.
        assertEquals(0, parent.childCount)
    }
}
