/*
 * Binds two ButtonInfo rows through one UserListButtonAdapter holder and checks text, subtitle
 * visibility, icon resource and click reporting. A register-type button gets its own icon, while
 * an unknown type, 99 here, gets the placeholder icon. An empty subtitle hides the subtitle view.
 * The click callback receives whichever ButtonInfo is bound at the time of the click.
 */
package ui.userlist.button

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.passport.signinsdk_api.contants.ButtonType
import com.ss.android.lark.passport.signinsdk_api.entity.ButtonInfo
import com.ss.lark.android.passport.biz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserListButtonAdapterTest {

    /**
     * Builds a ButtonInfo with only text, subtitle and action type set, the fields this test
     * varies.
     */
    private fun info(text: String, subtitle: String?, type: Int) =
        ButtonInfo().apply { this.text = text; this.subtitle = subtitle; actionType = type }

    @Test
    fun eachButtonShowsItsTextsAndIconAndReportsItsClick() {
        val clicked = mutableListOf<ButtonInfo>()
        val adapter = UserListButtonAdapter { clicked += it }
        val create = info("Create a team", "For your company", ButtonType.REGISTER.value)
        val other = info("Other", "", 99)
        adapter.setData(listOf(create, other))
        assertEquals(2, adapter.itemCount)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.itemView
        assertEquals("Create a team", row.findViewById<TextView>(R.id.tvText).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.tvSubtitle).visibility)
        assertEquals(R.drawable.ic_svg_create_team,
            shadowOf(row.findViewById<ImageView>(R.id.ivAvatar).drawable).createdFromResId)
        row.performClick()

        // Rebinding the same holder to position 1 updates the row in place, so the second click
        // reports the second item.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, row.findViewById<TextView>(R.id.tvSubtitle).visibility)
        assertEquals(R.drawable.signin_sdk_btn_icon_placeholder,
            shadowOf(row.findViewById<ImageView>(R.id.ivAvatar).drawable).createdFromResId)
        row.performClick()
        assertEquals(listOf(create, other), clicked)

        // setData(null) leaves the adapter with zero items and does not touch what earlier clicks
        // reported.
        adapter.setData(null)
        assertEquals(0, adapter.itemCount)
        assertSame(create, clicked[0])
    }
}
