/*
 * Checks the generated view binding. Inflating with attach set to true adds the root as the
 * parent's first child, and both containers sit directly under that root. Binding a view that
 * lacks the expected children throws NullPointerException instead of returning a partial binding.
 */
package velrarix

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VelraRixBindingTest {
    @Test
    fun inflateAttachesAndBindsBothContainers() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val binding = VelraRixBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.itemContainer.parent, binding.root)
        assertSame(binding.skeletonContainer.parent, binding.root)
        val missing = runCatching { VelraRixBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(missing is NullPointerException)
    }
}
