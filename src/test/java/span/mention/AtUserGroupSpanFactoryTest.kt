/*
 * Checks that tapping a span made for a mentioned user group shows a toast with "@" before the
 * group's name. The group's id does not appear in the toast.
 */
package span.mention

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.widget.span.AtUserGroupInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AtUserGroupSpanFactoryTest {
    @Test
    fun tappingAMentionedUserGroupShowsIt() {
        // In Kotlin this colour literal is beyond Int's range, so it is a Long, and toInt() keeps
        // its low 32 bits as the colour int.
        val span = AtUserGroupSpanFactory().createSpan(AtUserGroupInfo("group-7", "Design"), 0xFF3370FF.toInt())
        span.onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals("@Design", ShadowToast.getTextOfLatestToast())
    }
}
