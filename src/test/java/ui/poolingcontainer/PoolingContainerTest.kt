/*
 * Checks that the pooling-container mark is read from a view tag and is found by walking up a
 * view's parents. The child sits two levels below the marked container. The container has no
 * parent of its own, so asking whether it has a pooling ancestor answers false.
 */
package ui.poolingcontainer

import android.view.View
import android.widget.FrameLayout
import androidx.customview.poolingcontainer.R
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoolingContainerTest {

    @Test
    fun aViewUnderAMarkedContainerAtAnyDepthHasAPoolingAncestor() {
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        val middle = FrameLayout(context).also(container::addView)
        val child = View(context).also(middle::addView)
        assertFalse(PoolingContainer.hasPoolingContainerAncestor(child))

        container.setTag(R.id.is_pooling_container_tag, "yes")
        // Only a Boolean true tag marks a container; the String "yes" leaves it unmarked.
        assertFalse(PoolingContainer.isPoolingContainer(container))

        container.setTag(R.id.is_pooling_container_tag, true)
        assertTrue(PoolingContainer.hasPoolingContainerAncestor(child))
        assertFalse(PoolingContainer.hasPoolingContainerAncestor(container))
    }
}
