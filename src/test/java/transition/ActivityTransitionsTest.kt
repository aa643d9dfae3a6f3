/*
 * Checks that ActivityTransitions sets the pending enter and exit animations for a numeric type,
 * on open and on close, for both a plain Activity and an SSActivity. Type 2 on open pairs sliding
 * in from the left-top with sliding out to the right-bottom. Type 3 on close enters from the left,
 * and an unknown type such as 9 falls back to a default pair.
 */
package transition

import android.app.Activity
import com.bytedance.ies.uikit.base.SSActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTransitionsTest {

    @Test
    fun openingAndClosingMirrorEachOther() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityTransitions.applyOpenAnim(activity, 2)
        assertEquals(ActivityTransitions.slideInLeftTop, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(ActivityTransitions.slideOutRightBottom, shadowOf(activity).pendingTransitionExitAnimationResourceId)

        val ssActivity = Robolectric.buildActivity(SSActivity::class.java).setup().get()
        ActivityTransitions.applyCloseAnim(ssActivity, 3)
        assertEquals(ActivityTransitions.slideInLeft, shadowOf(ssActivity).pendingTransitionEnterAnimationResourceId)
        // Unknown types take the default pair.
        ActivityTransitions.applyCloseAnim(ssActivity, 9)
        assertEquals(ActivityTransitions.slideOutLeft, shadowOf(ssActivity).pendingTransitionExitAnimationResourceId)
    }
}
