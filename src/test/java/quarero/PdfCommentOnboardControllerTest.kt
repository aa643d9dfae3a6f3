/*
 * Tests PdfCommentOnboardController's tip over a PDF comment area. With the feature on and an area
 * set, showOnboarding shows a popup holding the tip, and dismissing it completes PdfAreaBoxMission
 * so the tip is not offered again. With the feature off, or with no area set, nothing appears. The
 * flag is written to the "app_settings" preferences, and each call is followed by 600 ms of
 * main-looper time so posted or delayed showing has run before the check.
 */
package quarero

import android.content.Context
import android.graphics.RectF
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.ee.bear.scaleimageview.areacomment.CommentRectLayout
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The PDF area comment's onboarding tip, from the controller through the flow the start registers. */
@RunWith(RobolectricTestRunner::class)
class PdfCommentOnboardControllerTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * The layout spans a 400 by 600 host rect and is added to the activity, so a popup has a
     * window to attach to.
     */
    private val layout = CommentRectLayout(activity).apply {
        setHostWholeRect(RectF(0f, 0f, 400f, 600f))
        activity.addContentView(this, FrameLayout.LayoutParams(400, 600))
    }

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    private fun setFeature(on: Boolean) {
        // commit writes the flag at once, before showOnboarding can read it.
        activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("ccm.drive.pdf_comment_onboard_enable", on).commit()
    }

    private fun showAndWait() {
        PdfCommentOnboardController().showOnboarding(activity, layout)
        // idleFor moves the paused main looper's clock forward and runs any tasks due within 600
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun latestTip(): String? {
        // Robolectric keeps the most recent popup; none at all, or one that is no longer showing,
        // counts as no tip.
        val popup = shadowOf(activity.application).latestPopupWindow ?: return null
        if (!popup.isShowing) return null
        // The tip text is taken from the first child of the popup's content view, which must be a
        // TextView.
        return ((popup.contentView as ViewGroup).getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun tipShowsOverTheCommentAreaAndOnceClosedIsNotOfferedAgain() {
        setFeature(true)
        layout.setCurrentAreaRect(RectF(0.25f, 0.1f, 0.75f, 0.3f))

        showAndWait()

        assertEquals("Drag the border to resize the comment area", latestTip())
        assertFalse(PdfAreaBoxMission.isCompleted)
        // Completion comes from dismissing the popup, not from showing it.
        shadowOf(activity.application).latestPopupWindow.dismiss()
        assertTrue(PdfAreaBoxMission.isCompleted)

        // The mission is now complete, so the second call shows nothing.
        showAndWait()
        assertNull(latestTip())
    }

    @Test
    fun nothingShowsWhileTheFeatureIsOff() {
        setFeature(false)
        layout.setCurrentAreaRect(RectF(0.25f, 0.1f, 0.75f, 0.3f))

        showAndWait()

        assertNull(latestTip())
    }

    @Test
    fun withoutACommentAreaNothingShowsAndTheMissionStaysOpen() {
        setFeature(true)

        showAndWait()

        assertNull(latestTip())
        // Showing nothing must not complete the mission either.
        assertFalse(PdfAreaBoxMission.isCompleted)
    }
}
