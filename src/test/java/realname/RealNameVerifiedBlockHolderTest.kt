/*
 * Checks that RealNameVerifiedBlockHolder creates a TextView and, once bound to a message's model,
 * fills it with the verified notice string at full width and a fixed height.
 */
package realname

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.R
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealNameVerifiedBlockHolderTest {
    @Test
    fun theVerifiedNoticeShowsAsAFullWidthLineUnderTheMessage() {
        val context = RuntimeEnvironment.getApplication()
        val holder = RealNameVerifiedBlockHolder()
        val view = holder.createView(FrameLayout(context)) as TextView
        holder.bind(RealNameVerifiedBlockModel(Message().apply { messageId = "m-9" }, Block()))
        assertEquals(context.getString(R.string.real_name_verified_notice), view.text.toString())
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, view.layoutParams.width)
        // The height is 44 dp in pixels, truncated by toInt: at a density of 1.5 that is 66.
        assertEquals((44 * context.resources.displayMetrics.density).toInt(), view.layoutParams.height)
    }
}
