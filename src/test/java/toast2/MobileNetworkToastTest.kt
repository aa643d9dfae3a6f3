/*
 * Launches the launcher activity and shows the mobile-data warning bar for a download size. It
 * checks that the bar is added to the decor view, that its text names the size, and that its close
 * control stores the dismissal through CacheUtils.
 */
package toast2

import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.drive.cache.CacheUtils
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobileNetworkToastTest {
    @Test
    fun theWarningTellsTheSizeAndClosingItRemembersTheChoice() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        val decor = activity.window.decorView as ViewGroup
        // Counting children first lets the test take the new bar as the last child.
        val before = decor.childCount
        // Resets the stored flag so the warning can appear and the click's effect is visible.
        CacheUtils.setToastDismissed(false)
        // The size is in bytes: 3 × 1024 × 1024 = 3,145,728, which the text is expected to show in
        // MB.
        MobileNetworkToast.showToast(3L * 1024 * 1024, activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, decor.childCount)
        val bar = decor.getChildAt(decor.childCount - 1) as LinearLayout
        val text = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().first().text.toString()
        assertTrue(text, text.startsWith("You are on mobile data") && text.contains("MB"))
        // The close control is the bar's last child.
        bar.getChildAt(bar.childCount - 1).performClick()
        assertTrue(CacheUtils.isToastDismissed())
        // Runs the activity through its remaining lifecycle.
        controller.pause().stop().destroy()
    }
}
