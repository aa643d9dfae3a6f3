/*
 * Opens popups from the launcher activity's screen list and checks each animator's gravity, corner
 * radii, enter and exit translation and keyboard handling. The open helper sets up the activity
 * and runs the screen with the matching title. It then flushes fragment transactions and the main
 * looper and returns the single TextPopupFragment. The controller it stores is what tearDown
 * pauses, stops and destroys, and what the recreate test rebuilds from.
 */
package popup.animation

import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.android.galtaren.R
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PopupAnimatorsTest {
    /**
     * open sets this, and tearDown and the recreate test read it; it stays null if a test never
     * opens a popup, which the safe calls in tearDown allow.
     */
    private var controller: org.robolectric.android.controller.ActivityController<LauncherActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun open(title: String): Pair<LauncherActivity, PopupScreens.TextPopupFragment> {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().also { controller = it }.get()
        // first throws NoSuchElementException if no screen has this title.
        Screens.all.first { it.title == title }.open(activity)
        // These two flushes let the fragment appear before the lookup below; single then throws on
        // none or on several.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PopupScreens.TextPopupFragment>().single()
        return activity to fragment
    }

    /**
     * The animators change this frame's layout params and translation; its child at index 1 is
     * clicked as the close icon.
     */
    private fun round(fragment: PopupScreens.TextPopupFragment): FrameLayout =
        fragment.popupContainerView.findViewById(R.id.bullet_popup_round)

    // Job: the fade popup opens centred from the launcher, rounded on all corners, and its close
    // icon closes it once the fade-out has run.
    @Test
    fun fadePopupOpensCentredAndClosesFromItsIcon() {
        val (activity, fragment) = open("FadePopupAnimator")
        assertTrue(fragment.dialog!!.isShowing)
        assertEquals(Gravity.CENTER, (round(fragment).layoutParams as FrameLayout.LayoutParams).gravity)
        val radius = fragment.config.radius
        // Eight floats, two per corner, all equal to the configured radius, so all four corners
        // are rounded alike.
        assertArrayEquals(FloatArray(8) { radius }, fragment.layoutDelegate!!.getCornerRadii(), 0f)

        round(fragment).getChildAt(1).performClick()
        // Advancing the looper one second lets the fade-out finish before the fragment tagged fade
        // is looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("fade"))
    }

    // Job: the slide-left popup sits at the bottom of a phone screen, rounds only its top corners
    // and comes in from a screen width to the right.
    @Test
    fun slideLeftPopupComesInFromTheRightAtTheBottom() {
        val (activity, fragment) = open("SlideLeftPopupAnimator")
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, (round(fragment).layoutParams as FrameLayout.LayoutParams).gravity)
        val enter = fragment.layoutDelegate!!.createEnterAnimator()
        assertEquals("translationX", enter.propertyName)
        // In the usual eight-value order, index 4 is the bottom-right corner's first radius, so
        // zero means the bottom is square.
        assertEquals(0f, fragment.layoutDelegate!!.getCornerRadii()[4], 0f)
        // At fraction 0 the enter animator puts the container at its start, about one screen width
        // to the right; the delta of 4 allows for rounding.
        enter.setCurrentFraction(0f)
        assertEquals(activity.resources.displayMetrics.widthPixels.toFloat(), fragment.popupContainerView.translationX, 4f)
    }

    // A popup the system makes anew (after a rotation) keeps its kind of layout.
    @Test
    fun aRecreatedPopupKeepsItsLayout() {
        open("SlideLeftPopupAnimator")
        // recreate destroys and rebuilds the activity, so the fragment found below is the one the
        // system restored, not the one open made.
        val activity = controller!!.recreate().get()
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PopupScreens.TextPopupFragment>().single()
        assertTrue(fragment.layoutDelegate is SlideLeftPopupAnimator)
    }

    // Job: the slide-top popup comes up from a screen height below and goes back down.
    @Test
    fun slideTopPopupComesUpFromBelow() {
        val (activity, fragment) = open("SlideTopPopupAnimator")
        val exit = fragment.layoutDelegate!!.createExitAnimator()
        assertEquals("translationY", exit.propertyName)
        // Fraction 1 is where the exit ends, with translationY about the screen height.
        exit.setCurrentFraction(1f)
        assertEquals(activity.resources.displayMetrics.heightPixels.toFloat(), fragment.popupContainerView.translationY, 4f)
    }

    // While the keyboard shows, the fade popup moves to the bottom and is lifted by the keyboard's
    // height; once it hides, it goes back to the centre.
    @Test
    fun fadePopupFollowsTheKeyboard() {
        val (_, fragment) = open("FadePopupAnimator")
        val delegate = fragment.layoutDelegate!!
        // Keyboard shown with a height of 300.
        delegate.adjustPosition(true, 300, null)
        val params = round(fragment).layoutParams as FrameLayout.LayoutParams
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, params.gravity)
        // Lifting means negative translationY, so at most -300 means the popup rises by at least
        // the keyboard height.
        assertTrue(round(fragment).translationY <= -300f)

        // Hiding the keyboard must reset both gravity and translation, or the popup would stay
        // lifted at the bottom.
        delegate.adjustPosition(false, 0, null)
        assertEquals(Gravity.CENTER, (round(fragment).layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(0f, round(fragment).translationY, 0f)
    }
}
